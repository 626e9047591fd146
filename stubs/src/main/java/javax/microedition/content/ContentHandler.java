/*
 * Stand-in for the phone's JSR 211 content handler registry: only the members
 * that the launcher calls. No package registry serves JSR 211.
 */
package javax.microedition.content;

/**
 * A content handler: the actions it may be asked for.
 */
public interface ContentHandler {

	/** The action that sends the content to its handler. */
	String ACTION_SEND = "send";

}
