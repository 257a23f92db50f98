package server;

/**
 * One path of the stand-in gateway. Returns the "data" of a success envelope (a JSONObject,
 * JSONArray, String or null), or a {@link Reply} for a success with its own msg; throws
 * {@link ApiError} for a business error envelope.
 */
public interface Handler {
    Object handle(Req req) throws Exception;
}
