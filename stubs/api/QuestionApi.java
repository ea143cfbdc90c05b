package api;

/** Part of the backend stand-in (see ApiServer): the question, love-secret, poem, article and collection requests. */
final class QuestionApi {

    static void register(final ApiServer s) {
    }
}
