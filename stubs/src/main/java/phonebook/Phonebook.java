/*
 * Stand-in for the phone's phonebook application: it asks the launcher to act on a
 * contact, as the phonebook's Facebook menu entries do, then starts the launcher.
 */
package phonebook;

import javax.microedition.content.Invocation;
import javax.microedition.content.Registry;

/**
 * Usage: Phonebook &lt;label&gt; &lt;number or e-mail&gt;
 */
public final class Phonebook {

	public static void main(String[] args) {
		request("contact/tel", "execute", new String[] { args[0], "", args[1] });

		// the phone starts the handler for the request
		org.microemu.app.Main.main(new String[] { "com.sonyericsson.fb.FbLauncherMIDlet2",
			"--propertiesjad", "src/main/jad/FbLauncher.jad", "--appclassloader", "system" });
	}

	/** Sends the launcher a request in the phonebook's name. */
	public static Invocation request(String type, String action, String[] args) {
		Invocation request = new Invocation(null, type, "com.sonyericsson.fb.FbLauncherMIDlet2", false, action);
		request.setArgs(args);
		Registry.getRegistry(Phonebook.class.getName()).invoke(request);
		return request;
	}

}
