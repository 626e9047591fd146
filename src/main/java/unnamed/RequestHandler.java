package unnamed;

import javax.microedition.content.ContentHandlerServer;
import javax.microedition.content.Invocation;
import javax.microedition.content.Registry;
import javax.microedition.content.RequestListener;

/**
 * The {@code RequestHandler} base class defines a common structure for an application, defined as a {@code MIDlet}
 * that needs to handle invocation requests received by the handler.
 */

abstract class RequestHandler implements RequestListener {

	String  appClassName    = ""; 	//the midlet application class name
	/**
	 * These are set by the subclass constructor. The server is null if registration failed.
	 */
	ContentHandlerServer server = null; 	//the content handler

	/**
	 * Constructor of the request handler.
     */
	RequestHandler() {
		super();
	}

    /**
     * The application must implement this method to perform the actual processing
     * of the request.
     *
     * @param type The content type of the {@code Invocation} request to process.
     * @param action The handler action of the {@code Invocation} request to process.
     * @param data The data of the {@code Invocation} request to process.
     * @return data to be returned to invoker.
     */
    protected abstract String[] handleRequest(String action, String type, String[] data);

	/**
	 * {@code invocationRequestNotify()} is called in case of an invocation request has been received.
	 * <P>Processes the pending invocation requests.</P>
	 * @param invocationServer The ContentHandlerServer to retrieve requests from
     */

	public void invocationRequestNotify(ContentHandlerServer invocationServer) {
		processRequests();
	}

	/**
	 * {@code processRequests()} get and process the new pending invocation requests.
	 * @return true if any requests were handled.
     */
    public final boolean processRequests() {
		if( server == null ) {
			return false;
		}

		boolean       handled = false;
		// With false, getRequest does not block. It returns null when nothing is pending, which
		// ends the loop.
		Invocation iInvocation = server.getRequest(false);

		while (iInvocation != null) {

			final String  action	= iInvocation.getAction();
			final String  type      = iInvocation.getType();
			      String[] data     = iInvocation.getArgs();

			// Exceptions are swallowed so that the request is still finished and the loop moves
			// on.
			try {
                //method implemented by the handler to perform the actual processing of the request
                handleRequest( action, type, data);

				// The arguments are cleared so that a waiting invoker gets no data back. The
				// handleRequest result is ignored.
				if( iInvocation.getResponseRequired() ) {
					iInvocation.setArgs(null);
				}
			} catch (Exception e) {

			}

			// Every fetched request is finished with OK, whatever the handling did.
			server.finish(iInvocation, Invocation.OK);
			handled = true;

			iInvocation = server.getRequest(false);
		}

		return handled;
	}

	/**
	 * {@code invoke()} sends an invocation request through the registry of the application class.
	 * @param iInvocation the invocation request
	 * @return true if the invocation request was sent
	 */

	protected final boolean invoke( final Invocation iInvocation) {
		boolean res = false;
		try {
			// Any failure, including a missing registry, makes invoke return false.
			final Registry fbRegistry = Registry.getRegistry(appClassName);
			fbRegistry.invoke(iInvocation);
			res = true;
		} catch (Exception e) {

		}

		return res;

	}

}
