package api;

/** Part of the backend stand-in (see ApiServer): the account and agency requests (log in, register, SMS codes, agency figures, withdrawals). */
final class AccountApi {

    static void register(final ApiServer s) {
    }
}
