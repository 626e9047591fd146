/*
 * Stand-in for the phone's JSR 211 content handler registry: only the members
 * that the launcher calls. No package registry serves JSR 211.
 * Its state lives in the JVM: one server for each application class name.
 */
package javax.microedition.content;

import java.util.Hashtable;

/**
 * The registry as seen by one application: it invokes in that application's name.
 */
public class Registry {

	private static final Hashtable servers = new Hashtable();

	private final String classname;

	private Registry(String classname) {
		this.classname = classname;
	}

	/** @return a registry that invokes as the application of that class name. */
	public static Registry getRegistry(String classname) {
		return new Registry(classname);
	}

	/** @return the one server of that class name, made on first use. */
	public static ContentHandlerServer getServer(String classname) {
		ContentHandlerServer server = (ContentHandlerServer) servers.get(classname);
		if (server == null) {
			server = new ContentHandlerServer();
			servers.put(classname, server);
		}
		return server;
	}

	/** Delivers the invocation to the server whose class name is the invocation's ID. */
	public void invoke(Invocation invocation) {
		invocation.invokingAppName = classname;
		String[] args = invocation.getArgs();
		StringBuffer line = new StringBuffer("Registry: ").append(classname).append(" -> ").append(invocation.getID())
			.append(": ").append(invocation.getAction()).append(' ').append(invocation.getURL()).append(" [");
		for (int i = 0; args != null && i < args.length; i++) {
			line.append(i == 0 ? "" : ", ").append(args[i]);
		}
		System.out.println(line.append(']'));
		// Any ID gets a server here. JSR 211 throws when no handler is registered for it.
		getServer(invocation.getID()).deliver(invocation);
	}

}
