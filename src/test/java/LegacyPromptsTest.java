/*
 * Tests a MIDlet run headless under MicroEmulator. Before each test, it boots the MIDlet and waits
 * for its current screen. It triggers commands by reading the MIDlet's private Command fields
 * through reflection and passing them to its commandAction with the form.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import javax.microedition.lcdui.*;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;
import org.junit.*;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

public class LegacyPromptsTest {
    MIDlet midlet;
    Form form;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"LegacyPrompts"});
        midlet = MIDletBridge.getCurrentMIDlet();
        // This polls up to 50 times at 100 ms each, about 5 seconds. If no screen appears, form
        // stays null.
        for (int i = 0; i < 50 && Display.getDisplay(midlet).getCurrent() == null; i++) Thread.sleep(100);
        form = (Form) Display.getDisplay(midlet).getCurrent();
    }

    void press(String name) throws Exception {
        // getDeclaredField finds only fields declared on the MIDlet's own class, not on its
        // superclasses.
        Field f = midlet.getClass().getDeclaredField(name);
        f.setAccessible(true);
        ((CommandListener) midlet).commandAction((Command) f.get(midlet), form);
    }

    @Test
    public void startShowsForm() {
        assertEquals("Legacy promtps", form.getTitle());
    }

    @Test
    public void exitDestroys() throws Exception {
        press("exitCmd");
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void testAppendsRefusal() throws Exception {
        press("testCmd");
        assertEquals(0, form.size());
        try (MockedStatic<Manager> m = Mockito.mockStatic(Manager.class)) {
            // The stub matches only this exact URL. Closing the try block restores the real static
            // Manager.
            m.when(() -> Manager.createPlayer("rtsp://abc.mpg")).thenThrow(new SecurityException("denied"));
            press("testCmd");
        }
        assertEquals("denied", ((StringItem) form.get(0)).getText());
    }
}
