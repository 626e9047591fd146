package unnamed;

import java.util.Vector;

import javax.microedition.content.ContentHandlerServer;
import javax.microedition.content.Invocation;
import javax.microedition.content.Registry;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sonyericsson.fb.FbLauncherMIDlet2;

/**
 * The phone of a test: starts the launcher in MicroEmulator as the phone does and reads
 * what reached the Facebook application.
 */
final class Phone {

	static final String LAUNCHER = "com.sonyericsson.fb.FbLauncherMIDlet2";
	static final String FACEBOOK = "com.sonyericsson.fb.FSMIDlet";

	/** Starts the launcher with the application descriptor; returns once startApp has run. */
	static FbLauncherMIDlet2 start() {
		// The jad path comes from the "jad" system property. The system class loader lets the
		// launcher share the test's classes, which the cast below needs, and with them the
		// Registry's servers.
		Headless.main(new String[] { LAUNCHER, "--propertiesjad", System.getProperty("jad"), "--appclassloader", "system" });
		return (FbLauncherMIDlet2) MIDletBridge.getCurrentMIDlet();
	}

	/** Takes the invocations that reached the Facebook application so far. */
	static Vector received() {
		ContentHandlerServer facebook = Registry.getServer(FACEBOOK);
		Vector received = new Vector();
		// Does not block, and it empties the queue, so each call returns only what arrived since
		// the last one.
		for (Invocation i; (i = facebook.getRequest(false)) != null; ) {
			received.addElement(i);
		}
		return received;
	}

	private Phone() {
	}

}
