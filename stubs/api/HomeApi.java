package api;

/** Part of the backend stand-in (see ApiServer): the home screens' requests (home feed, star signs, cases, user centre) and the star-sign API. */
final class HomeApi {

    static void register(final ApiServer s) {
    }
}
