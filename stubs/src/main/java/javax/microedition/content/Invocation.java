/*
 * Stand-in for the phone's JSR 211 content handler registry: only the members
 * that the launcher calls. No package registry serves JSR 211.
 */
package javax.microedition.content;

/**
 * An invocation request: what is asked of which handler, kept as given.
 */
public class Invocation {

	/** Status of a request that was finished and handled. */
	public static final int OK = 5;

	private final String url;
	private final String type;
	private final String id;
	private final boolean responseRequired;
	private final String action;
	/**
	 * Null until set, unlike JSR 211, whose getArgs gives an empty array.
	 */
	private String[] args = null;
	/** Set by the {@code Registry} that invokes it. */
	String invokingAppName = null;
	/** Set by {@code ContentHandlerServer.finish}. */
	int status = 0;

	public Invocation(String url, String type, String ID, boolean responseRequired, String action) {
		this.url = url;
		this.type = type;
		this.id = ID;
		this.responseRequired = responseRequired;
		this.action = action;
	}

	public String getURL() {
		return url;
	}

	public String getType() {
		return type;
	}

	public String getID() {
		return id;
	}

	public boolean getResponseRequired() {
		return responseRequired;
	}

	public String getAction() {
		return action;
	}

	public String[] getArgs() {
		return args;
	}

	public void setArgs(String[] args) {
		this.args = args;
	}

	public String getInvokingAppName() {
		return invokingAppName;
	}

	public int getStatus() {
		return status;
	}

}
