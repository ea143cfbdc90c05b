package api;

/** Part of the backend stand-in (see ApiServer): the course, video, FM, avatar and exhibition requests. */
final class MediaApi {

    static void register(final ApiServer s) {
    }
}
