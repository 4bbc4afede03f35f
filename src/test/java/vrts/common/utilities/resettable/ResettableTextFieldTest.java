/*
 * Checks ResettableTextField in four areas. It shows its default value and brings it back on
 * resetControl. It shows a ConfigTypeInf by its short or full display name. A field built with the
 * border flag swaps in an etched border while read-only or disabled. setDefaultValue rejects an id
 * other than TEXT_FIELD_ID and logs the problem to System.err.
 */
package vrts.common.utilities.resettable;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;

import org.junit.Test;

import vrts.common.utilities.framework.ConfigTypeInf;

public class ResettableTextFieldTest {

    /**
     * toString returns a third text, so the asserts show that the field reads the display names
     * and never calls toString.
     */
    private static ConfigTypeInf config(final String shortName, final String fullName) {
        return new ConfigTypeInf() {
            public String getDisplayName() { return shortName; }
            public String getFullDisplayName() { return fullName; }
            public String toString() { return "toString"; }
        };
    }

    @Test
    public void showsAndResetsToItsDefault() {
        ResettableTextField field = new ResettableTextField("host");
        assertEquals("host", field.getText());
        field.setText("edited");
        field.resetControl();
        assertEquals("host", field.getControlValue());

        // A new default changes only what reset brings back; the shown text stays "host" until
        // resetControl.
        field.setDefaultValue(ResettableTextField.TEXT_FIELD_ID, "other");
        assertEquals("host", field.getText());
        assertEquals("other", field.getDefaultValue());
        field.resetControl();
        assertEquals("other", field.getText());

        field.setControlValue(config("short", "full"));
        assertEquals("short", field.getText());
        field.setText(null);
        // Setting null text reads back as an empty string.
        assertEquals("", field.getControlValue());

        assertEquals("short", new ResettableTextField(config("short", "full")).getText());
        // With the third flag true the full name is shown, and resetControl returns to the full
        // name as well.
        ResettableTextField full = new ResettableTextField(config("short", "full"), false, true);
        assertEquals("full", full.getText());
        full.setText("x");
        full.resetControl();
        assertEquals("full", full.getControlValue());
    }

    @Test
    public void swapsInTheEtchedBorderWhenNotEditableOrEnabled() {
        // The second argument turns on the border swap; the plain field built further down keeps
        // its border when made read-only.
        ResettableTextField field = new ResettableTextField("a", true);
        Border first = field.getBorder();
        field.setEditable(false);
        assertTrue(((CompoundBorder) field.getBorder()).getOutsideBorder() instanceof EtchedBorder);
        field.setEditable(true);
        // Becoming editable again restores the very same border object, not an equal copy.
        assertSame(first, field.getBorder());
        field.setEnabled(false);
        Border etched = field.getBorder();
        assertNotSame(first, etched);
        assertTrue(((CompoundBorder) etched).getOutsideBorder() instanceof EtchedBorder);
        field.setEnabled(true);
        assertSame(first, field.getBorder());

        ResettableTextField plain = new ResettableTextField("a");
        Border plainFirst = plain.getBorder();
        plain.setEditable(false);
        assertSame(plainFirst, plain.getBorder());
    }

    @Test
    public void rejectsAnotherIdAndReportsItThroughDebug() {
        ResettableTextField field = new ResettableTextField("host");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream saved = System.err;
        // Autoflush makes the log visible in err at once, and the finally block puts the real
        // System.err back even when an assertion fails.
        System.setErr(new PrintStream(err, true));
        try {
            field.setDefaultValue("combo", "other");
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException ex) {
            String logged = err.toString();
            assertTrue(logged, logged.contains(ex.getMessage()));
            assertTrue(logged, logged.contains(ResettableTextField.class.getName()));
        } finally {
            System.setErr(saved);
        }
        // The rejected call leaves the earlier default unchanged.
        assertEquals("host", field.getDefaultValue());
    }
}
