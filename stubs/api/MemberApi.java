package api;

/** Part of the backend stand-in (see ApiServer): the verbal-trick and membership requests (trick lists, plans, orders). */
final class MemberApi {

    static void register(final ApiServer s) {
    }
}
