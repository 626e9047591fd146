package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.content.ContentHandler;
import javax.microedition.content.Invocation;
import javax.microedition.content.Registry;
import javax.microedition.midlet.MIDlet;

/**
 * The {@code PhonebookHandler} class of Phonebook application, handles invocation requests
 * from other applications, e.g. the phonebook. These requests launch Facebook related
 * actions, e.g. send message or poke a friend.
 */

public final class PhonebookHandler extends RequestHandler {

	/** The MIDlet. */
	private MIDlet 			midlet 			= null;
	/** The phonebook contact data fields. */
	private Hashtable		actionFields	= null;

	/**
	 * Constructor of PhonebookHandler class.
	 * @param midlet the midlet.
	 */
	public PhonebookHandler(MIDlet midlet){
		super();
		this.midlet = midlet;
		appClassName = midlet.getClass().getName();

		// Find the ContentHandlerServer
		if( server == null ) {
			try {
				// getServer throws when this class is not registered as a handler. The server then
				// stays null, and processRequests returns false, so startApp always opens friends
				// photos.
				server = Registry.getServer(appClassName);
			} catch (Exception e) {
				// required handler id not found in the application descriptor
			}
		}

		// Register the invocation listener
		if( server != null ) {
			// With the listener set, requests that arrive while running go to processRequests
			// through invocationRequestNotify.
			server.setListener(this);
		}
	}

	/**
	 * Implement this method to perform the actual processing of the request.
	 *
	 * @param action The handler action of the {@code Invocation} request to process.
	 * @param type The content type of the {@code Invocation} request to process.
	 * @param data The data of the {@code Invocation} request to process.
	 */
	public final String[] handleRequest(final String action, final String type, final String[] data) {
		// Only "execute" on "contact" or "contact/tel" with at least three arguments is acted on.
		// data[1] is never read.
		if( ( type != null ) &&
		    ( type.equals("contact") || type.equals("contact/tel") ) &&
		    ( action != null ) &&
		    ( action.equals("execute") ) &&
		    ( data.length > 2 )			) {

			// data[0] == contact name
			// data[2] == phone number / e-mail

			String name = data[0] == null ? "" : data[0].trim();
			String number = data[2] == null ? "" : data[2].trim();

			// Check that both name and phone number or email are present
			if( name.equals("") || number.equals("") ) {
				// no parameters found
				return null;
			}

			// read the handler actions and their fields from the application descriptor
			if( actionFields == null ) {
				// Parsing runs only until at least one action yields field names. If none do,
				// actionFields stays null and parsing repeats on each request.
				String[] handlerActions = null;
				String handlerProperty;
				String[] handlerParts;
				String lastPart;
				// The last comma-separated part of the property lists action names, split on
				// spaces. For example, "a, b, view edit" gives ["view", "edit"].
				if( ( (handlerProperty = midlet.getAppProperty("MicroEdition-Handler-1")) != null ) &&
				    ( (handlerParts = splitTrimmed(handlerProperty, ',')) != null ) &&
				    ( handlerParts.length > 0 ) &&
				    ( (lastPart = handlerParts[handlerParts.length - 1]) != null ) ) {
					handlerActions = splitTrimmed(lastPart.trim(), ' ');
				}

				if( handlerActions != null ) {
					for (int i = 0; i < handlerActions.length; i++) {
						String[] fieldNames = null;
						String actionProperty;
						String[] entries;
						// Each entry is split on ';'. An entry counts only if splitting it on a
						// tab gives exactly two parts, and the second part is kept. For example,
						// "x\tInfo;y\tMessage" gives ["Info", "Message"].
						if( ( (actionProperty = midlet.getAppProperty("MicroEdition-Handler-1-" + handlerActions[i])) != null ) &&
						    ( (entries = splitTrimmed(actionProperty.trim(), ';')) != null ) ) {
							Vector names = new Vector();
							for (int j = 0; j < entries.length; j++) {
								String[] pair;
								if( ( (pair = splitTrimmed(entries[j].trim(), '\t')).length == 2 ) && ( pair[1] != null ) ) {
									names.addElement(pair[1].trim());
								}
							}
							if( names.size() > 0 ) {
								fieldNames = new String[names.size()];
								for (int j = 0; j < names.size(); j++)
									fieldNames[j] = (String) names.elementAt(j);
							}
						}
						// Actions with no valid entry are left out of the table.
						if( fieldNames != null ) {
							if( actionFields == null ) {
								actionFields = new Hashtable();
							}
							actionFields.put(handlerActions[i], fieldNames);
						}
					}
				}
			}

			// The contact name is what gets matched against the field names, not the number.
			int actionCode = findActionCode(name);
			if( actionCode == -1 ) {
				return null;
			}

			launchAction( actionCode, new String[] { number } );
		}

		// The return value is always null, so nothing goes back to the invoker.
		return null;
	}

	/**
	 * Launch an action of facebook application. Shows friend's photos aren't required any
	 * parameters, sending a message sending requires the phone number (of the contact
	 * that the invocation came from).
	 * @param action ID of the desired action to perform in facebook.
	 * @param params the parameters needed for the specific action. Can be null if no parameters are needed.
	 * @return true if the invocation request was sent.
	 */
	public final boolean launchAction(final int action, final String[] params){

		// The three contact actions read params[0], so for them params must be non-null and
		// non-empty.
		String [] dataToSend;

		String url = "";
		String type = "";
		String handlerId = "";
		String[] args = null;

		switch(action) {
			case ACTION_SHOW_FRIENDS_PHOTOS:
				url = "facebook://show_friends_photos";
				type = "facebook/action";
				handlerId = "show_friends_photos";
				break;
			case ACTION_SHOW_FRIEND_INFO:
				url = "facebook://profile_from_phonebook";
				type = "facebook/action";
				handlerId = "profile_from_phonebook";
				args = new String[]{params[0]};
				break;
			case ACTION_SEND_MESSAGE:
				url = "facebook://send_message_from_phonebook";
				type = "facebook/action";
				handlerId = "send_message_from_phonebook";
				args = new String[]{params[0]};
				break;
			case ACTION_POKE_FRIEND:
				url = "facebook://poke_from_phonebook";
				type = "facebook/action";
				handlerId = "poke_from_phonebook";
				args = new String[]{params[0]};
				break;
		}

		int numOfParams = 0;
		if(args != null) {
			numOfParams = args.length;
		}

		// The handler id always comes first, then the parameters. Send message with "+123" gives
		// ["send_message_from_phonebook", "+123"], while friends photos gives
		// ["show_friends_photos"].
		dataToSend = new String[numOfParams + 1];
		dataToSend[0] = handlerId;
		for(int i = 1; (i < dataToSend.length) && (args != null); i++){
			dataToSend[i] = args[i-1];
		}
		// No response is requested from the target handler.
		final Invocation invocation = new Invocation(url, type, "com.sonyericsson.fb.FSMIDlet", false, ContentHandler.ACTION_SEND );
		invocation.setArgs(dataToSend);
		return invoke(invocation);
	}

	/**
	 * Returns an empty action (-1) or action code. The action code follows from the
	 * position of the field in a handler action's field list.
	 *
	 * @param field - The action string from the contact handler definition.
	 * @return a code describing action.
	 */
	private int findActionCode(final String field) {

		if (actionFields == null) return -1;

		Enumeration e = actionFields.elements();

		while (e.hasMoreElements()) {

			String[] fieldArray = (String[])e.nextElement();

			if (fieldArray == null) continue;

			for (int i=0; i < fieldArray.length; i++) {

				String action;

				if ((action = fieldArray[i]) == null) continue;

				if (field.equals(action)) {

					// The code comes from the field's position within its action's list. If a name
					// appears under several actions, the Hashtable's unspecified order decides
					// which one matches.
					switch (i) {
						case 0: return ACTION_SHOW_FRIEND_INFO;
						case 1: return ACTION_SEND_MESSAGE;
						case 2: return ACTION_POKE_FRIEND;
						default: return -1;
					}

				}

			}

		}

		return -1;

	}

	/**
	 * Returns a string table containing substrings.
	 *
	 * @param extendedString The Extended String.
	 * @param splitChar the separator character.
	 * @return Array containing the separated substrings.
	 */
	private static String[] splitTrimmed(final String extendedString, final char splitChar) {

		// A null input gives null. Otherwise the result has at least one element, and adjacent or
		// trailing separators yield empty strings. For example, "a; b;" split on ';' gives ["a",
		// "b", ""].
		if (extendedString == null) return null;

		String   subString;
        Vector   substringList;
        int      splitIdx;
		int      oldIdx;
		oldIdx              = 0;

		splitIdx = extendedString.indexOf(splitChar);

		substringList = new Vector();

		while (splitIdx >= 0) {

		   subString = extendedString.substring(oldIdx, splitIdx).trim();
		   substringList.addElement(subString);
		   oldIdx = splitIdx+1;
		   splitIdx = extendedString.indexOf(splitChar, oldIdx);

		} //while

		subString = extendedString.substring(oldIdx).trim();
		substringList.addElement(subString);

		String[] retString = new String[substringList.size()];

		for (int i = 0; i < substringList.size(); i++)
			retString[i] = (String) substringList.elementAt(i);

		return retString;

	} //splitTrimmed(...)

    /** Opens the friends photos screen in the Facebook application. */
    public static final int ACTION_SHOW_FRIENDS_PHOTOS = 0;
    /** Opens the profile screen of a friend in the Facebook application. */
    private static final int ACTION_SHOW_FRIEND_INFO = 1;
    /** Sends a message to a friend from the Facebook application. */
    private static final int ACTION_SEND_MESSAGE = 2;
    /** Sends a poke to a friend from the Facebook application. */
    private static final int ACTION_POKE_FRIEND = 3;

}
