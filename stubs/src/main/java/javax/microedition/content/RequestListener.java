/*
 * Stand-in for the phone's JSR 211 content handler registry: only the members
 * that the launcher calls. No package registry serves JSR 211.
 */
package javax.microedition.content;

/**
 * Told by a {@code ContentHandlerServer} when an invocation request is pending.
 */
public interface RequestListener {

	void invocationRequestNotify(ContentHandlerServer server);

}
