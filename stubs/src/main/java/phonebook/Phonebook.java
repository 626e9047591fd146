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
		Invocation request = new Invocation(null, "contact/tel", "com.sonyericsson.fb.FbLauncherMIDlet2", false, "execute");
		request.setArgs(new String[] { args[0], "", args[1] });
		Registry.getRegistry(Phonebook.class.getName()).invoke(request);

		// the phone starts the handler for the request
		org.microemu.app.Main.main(new String[] { "com.sonyericsson.fb.FbLauncherMIDlet2",
			"--propertiesjad", "src/main/jad/FbLauncher.jad", "--appclassloader", "system" });
	}

}
