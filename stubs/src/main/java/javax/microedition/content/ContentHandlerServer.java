/*
 * Stand-in for the phone's JSR 211 content handler registry: only the members
 * that the launcher calls. No package registry serves JSR 211.
 */
package javax.microedition.content;

import java.util.Vector;

/**
 * The server of one application: the invocation requests delivered to it, oldest first.
 */
public class ContentHandlerServer {

	private final Vector pending = new Vector();
	private RequestListener listener = null;

	ContentHandlerServer() {
	}

	/**
	 * @param wait not used: the stand-in never waits.
	 * @return the oldest pending invocation, or null when none is pending.
	 */
	public Invocation getRequest(boolean wait) {
		// Gives null at once even when wait is true. JSR 211 would block until a request came.
		if (pending.isEmpty()) {
			return null;
		}
		Invocation invocation = (Invocation) pending.elementAt(0);
		pending.removeElementAt(0);
		return invocation;
	}

	/** Records the status on the invocation. */
	public boolean finish(Invocation invocation, int status) {
		// Always returns false. In JSR 211, true asks the application to exit.
		invocation.status = status;
		return false;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	/** Queues the invocation and tells the listener, if one is set. */
	void deliver(Invocation invocation) {
		pending.addElement(invocation);
		if (listener != null) {
			listener.invocationRequestNotify(this);
		}
	}

}
