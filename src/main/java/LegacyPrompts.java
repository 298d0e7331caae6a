/*
 * Shows a form with Exit and Test commands; Test tries to create a media player for an RTSP
 * locator and appends any SecurityException message to the form, ignoring other creation failures.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class LegacyPrompts extends MIDlet implements CommandListener {

    /**
     * Static, so one form is shared by every instance of this class.
     */
    private static Form form = new Form("Legacy promtps");
    private Command exitCmd = new Command("Exit", Command.EXIT, 1);
    private Command testCmd = new Command("Test", Command.EXIT, 1);

    /**
     * Runs again after a pause, so the listener and commands are set again before the form is
     * shown.
     */
    public void startApp() throws MIDletStateChangeException {
        form.setCommandListener(this);
        form.addCommand(exitCmd);
        form.addCommand(testCmd);
        Display.getDisplay(this).setCurrent(form);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Any command other than exitCmd runs the player test.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == exitCmd) {
            destroyApp(false);
            notifyDestroyed();
        } else {
            try {
                // The player is discarded; only whether creation throws matters.
                Manager.createPlayer("rtsp://abc.mpg");
            } catch (MediaException me) {
                // no protocol handler  available for rtsp.
            } catch (IOException ioe) {
                // no media available for "rtsp://abc.mpg"
            } catch (SecurityException se) {
                // Each denied attempt appends another message to the form.
                form.append(se.getMessage());
            }
        }
    }

}
