package vrts.common.utilities.resettable;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.ConfigTypeInf;

/**
 * A first-class implementation of the ResettableControl interface, for use with
 * Resettable panel's.  Note that this implementation should normally be used in place 
 * of, rather than in conjunction with, the facility in the ResettablePanel class its
 * <code>add()</code> overrides that create ResettableTextField's wrapped inside an
 * intermediary JPanel, with a resetLabel.
 *
 *
 * @see vrts.common.utilities.resettable.ResettablePanel
 * @see vrts.common.utilities.resettable.ResettableControl
 */
public final class ResettableTextField extends CommonTextField
                                                            implements ResettableControl {

	/**
	 *	Contains an ID that can be used to identify ResettableTextField type
	 *  for operations that require it.
	 *  @see #setDefaultValue(String, Object)
	 */
	public static final String TEXT_FIELD_ID = "textfield";

	private String defaultText_ = null;
	private Border defaultBorder_ = null;
	private Border uneditableBorder_ = null;
	private boolean fullName_ = false;
	private boolean useDisabledBorder_ = false;

	/**
	 *	The default constructor.  The default text value is initially empty.
	 */
	public ResettableTextField() {
		this("");
	}

	/**
	 *	The boolean argument specifies whether or not a different border should be
	 *  automatically substituted into the text field when it is not editable or
	 *  not enabled.
	 *  @param  includeBorder  A value of <code>true</code> means to include the
	 *              alternative border on the text field when not editable or enabled.	 
	 *  @see #setEnabled
	 *  @see #setEditable
	 */
	public ResettableTextField(boolean includeBorder) {
		this("", includeBorder);
	}

	/**
	 *	Creates a new ResettableTextField containing the toString() value of the
	 *  given argument. If the argument is is null, then the text field is 
	 *	initially empty.
	 *	@param defaultText  An Object the toString() value which becomes initial text
	 *				   	 				field contents. .	 
	 */	
	public ResettableTextField(Object defaultText) {
		this(defaultText, false);
	}
	
	/**
	 *	Creates a new ResettableTextField containing the appropriate text value for the
	 *  given Object which is an instance of ConfigTypeInf. If the argument is null, then 
	 *  the text field is initially empty.
	 *	@param defaultConfigType  An Object instance of ConfigTypeInf which becomes the default
	 *					   	text field contents. The agruments getDisplayName() value is
	 *				   	 	used.	 
	 */	
	public ResettableTextField(ConfigTypeInf defaultConfigType) {
		this(defaultConfigType, false);
	}

	/**
	 *	Creates a new ResettableTextField containing the toString() value of the
	 *  given argument. If the argument is is null, then the text field is 
	 *	initially empty. The boolean argument specifies whether or not a different border 
	 *  should be automatically substituted into the text field when it is not editable 
	 *  or not enabled.
	 * @param	defaultText			An Object the toString() value which becomes 
	 *								initial text field contents. .	 
	 * @param	includeBorder		A value of <code>true</code> means to include the 
	 *								alternative border on the text field when not editable 
	 *								or not enabled not enabled.	 
	 * @see	#setEnabled
	 * @see	#setEditable
	 */	
	public ResettableTextField(Object defaultText, boolean includeBorder) {
		this(defaultText, includeBorder, false);
	}
	
	/**
	 *	Creates a new ResettableTextField containing the appropriate text value for the
	 *  given Object which is an instance of ConfigTypeInf. If the argument is null, then 
	 *  the text field is initially empty. The boolean argument specifies whether or not a 
	 *  different border should be automatically substituted into the text field when it is 
	 *  not editable or not enabled.
	 *	@param defaultConfigType  An Object instance of ConfigTypeInf which becomes the default
	 *					   	text field contents. The agruments getDisplayName() value is
	 *				   	 	used.	 
	 */	
	public ResettableTextField(ConfigTypeInf defaultConfigType, boolean includeBorder) {
		this(defaultConfigType, includeBorder, false);
	}

	/**
	 *	Creates a new ResettableTextField containing the appropriate text value for the
	 *  given Object which is an instance of ConfigTypeInf. If the argument is null, then 
	 *  the text field is initially empty. The boolean includeBorder argument specifies 
	 *  whether or not a different border should be automatically substituted into the 
	 *  text field when it is not editable or not enabled. The boolean useFullName argument
	 *  affects behavior when the default instance argument is a ConfigTypeInf implementor. 
	 *	A value of <code>true</code> means that the getFullDisplayName() method of the 
	 *  instance argument should be used to populate the text field content; a value of 
	 *  <code>false</code> means that the instance getDisplayName() method should be used 
	 *  to obtain the text field contents.
	 *	@param defaultConfigType  An instance of ConfigTypeInf which becomes the default
	 *					   	 text field contents.
	 *	@param useFullName	 A value of <code>true</code> means that the 
	 *						 getFullDisplayName() method of the instance argument 
	 *						 should be used to populate the text field content; a 
	 *						 value of <code>false</code> means that the instance 
	 *						 getDisplayName() method should be used to obtain the 
	 *						 text field contents
	 */	
	public ResettableTextField(ConfigTypeInf defaultConfigType, 
							   boolean includeBorder, 
							   boolean useFullName) {
		this((Object)defaultConfigType, includeBorder, useFullName);
	}

	// the "workhorse" constructor
	private ResettableTextField(Object defaultValue, 
							    boolean includeBorder, 
							    boolean useFullName) {
							    
		// The default value is converted twice, once for the initial contents and once below for
		// the reset value, because no instance field can be set before super() runs.
		super( getText(defaultValue, useFullName ) );
		// The margin is set before the default border is captured, so the disabled border built
		// later from getMargin() pads the text the same way.
		setMargin( ResettableControl.TEXT_FIELD_MARGIN );
		// The border captured here is the one restored when the field becomes editable or enabled
		// again; any later setBorder call by a caller is overwritten on the next state change.
		defaultBorder_ = getBorder();
		fullName_ = useFullName;
		useDisabledBorder_ = includeBorder;
		// The reset value is held as a String, already converted with the full-name choice fixed
		// at construction, so later changes to the source object do not affect resetControl().
		defaultText_ = getText( defaultValue, useFullName );
	}

	/**
	 * Returns the <code>Object</code> (a java.lang.String in this case) 
	 * representing the text field contents.
	 *
	 * @return Object, which is a <code>java.lang.String</code> representing the text 
	 * 			field contents.
	 */	
	public Object getControlValue() {
		// The value is never null, so callers comparing it with the String default get a plain
		// equals test.
		return Util.nullToEmptyString( getText() );
	}
	
	/**
	 * Returns the <code>Object</code> (a String in this case) representing the text 
	 * field default value.
	 *
	 * @return Object, which is a java.lang.String object representing the text field
	 *			default value.
	 */	
	public Object getDefaultValue() {
		return defaultText_;
	}

	/**
	 * Returns null, since this control is not numeric.
	 * @return Number   The maximum (upper-bound) value allowed for the control.
	 * @see vrts.common.utilities.resettable.ResettableControl#isNumeric
	 */
	public Number getMaxValue () {
		return null;
	}

	/**
	 * Returns null, since this control is not numeric.
	 * @return Integer  The minimum (lower-bound) value allowed for the control.
	 * @see vrts.common.utilities.resettable.ResettableControl#isNumeric
	 */
	public Integer getMinValue () {
		return null;
	}

	/**
	 * Returns false.
	 * @return true, if and only if the control's value is restricted to the 
	 *			<code>Integer</code>and <code>Double</code> data types.
	 */
	public boolean isNumeric () {
		return false;
	}

	/**
	 * Returns false.
	 * @return true     If the control is a ResettableChoiceList.
	 * @see vrts.common.utilities.resettable.ResettableChoiceList
	 */
	public boolean isChoiceList () {
		return false;
	}

	/**
	 * Assigns the string representation of the default Object as the control's value.
	 * @see vrts.common.utilities.resettable.ResettableControl#setControlValue
	 */
	public void resetControl() {
		setText( defaultText_ );
	}

	/**
	 * Sets the default text to the string representation of the input; the current
	 * text field contents are not changed.
	 *
	 * @param defaultValue  A ConfigTypeInf Object to be used to obtain a textual string 
	 *                      to be used as the new default value for the text field
	 *						contents.
	 */	
	public void setDefaultValue(Object defaultValue) {
		// The conversion uses the full-name setting fixed at construction; a null argument gives
		// an empty default.
		defaultText_ = getText( defaultValue, fullName_ );
	}

	/**
	 * Sets the default text to the string representation of the input; the current
	 * text field contents are not changed.
	 *
	 * @param id 	The ID for this control's operational type; must be field ID 
	 *				constant defined in this class for the specific type.
	 * @param defaultValue  An Object to be used to obtain a textual string to be 
	 *				issued as the new default value for the text field contents.
	 * @throws IllegalArgumentException if the ID is not TEXT_FIELD_ID.
	 */	
	public void setDefaultValue(String id, Object defaultValue) {
		// A null or any other ID is rejected; the error is logged through Debug before the
		// exception is thrown, so it is recorded even if the caller catches it.
		if ( id != null && id.equals( TEXT_FIELD_ID ) ) {
			setDefaultValue( defaultValue );
		} else {
	        String message = "setDefaultValue(String,Object): ERROR - String argument " +
	        						"must be the TEXT_FIELD_ID constant; " +
	        						"specified argument: " + id;
	        errorPrint( message );
	        throw new IllegalArgumentException( message );
		}
	}

	/**
	 * This control does not support this operation; the operation is ignored instead
	 * of resulting in an UnsupportedOperationException.
	 */
	public void setChoiceListItems(Object[] items) {
		// no-op; this control does not support this operation
	}

	/**
	 * Sets the text field's value to the string representation of the input.
	 * @param controlValue  An Object instance of ConfigTypeInt which is used to obtain
	 *						a string value assigned to the text field as its new 
	 *						contents.
	 */	
	public void setControlValue(Object controlValue) {
		// Goes through the private Object overload, so a ConfigTypeInf shows its display name
		// rather than its toString().
		setText( controlValue );
	}

	/**
	 * Ignored, since this control is not numeric.
	 */
	public void setMaxValue (Number newMax) {
		// no-op
	}

	/**
	 * Ignored, since this control is not numeric.
	 */
	public void setMinValue (Integer newMin) {
		// no-op
	}

	/**
	 * Sets the text of the text field to the input.
	 */
	public void setText(String text) {
		// Routes every String through the same conversion as other values; a null String becomes
		// "" rather than passing null to the superclass.
		setText( (Object) text );
	}


	private static String getText(Object textOwner, boolean includeFullNames) {
		String textToReturn = null;
		// A null owner falls through to the empty-string branch.
		if ( textOwner instanceof ConfigTypeInf ) {
			// Display-name methods are used for ConfigTypeInf instead of toString(), chosen by the
			// full-name flag.
			textToReturn = (includeFullNames ?
				((ConfigTypeInf)textOwner).getFullDisplayName() :
				((ConfigTypeInf)textOwner).getDisplayName() );
		} else {
			textToReturn = ( textOwner == null ? "" : textOwner.toString() );
		}
		return textToReturn;
	}

	// format an error message
    private void errorPrint( String msg ) {
		// Level -1 is the level used for error messages sent to Debug.
		debugPrint( -1, msg );
    }

	// send a message to the vrts.common.utilities.Debug facility
    private void debugPrint( int level, String msg ) {
		Debug.println( this, level, msg );
    }
    
	/**
	 * Private so that the public String overload and setControlValue share one conversion path.
	 */
	private void setText(Object newText) {
		super.setText( getText( newText, fullName_ ) );
	}

	/**
	 * The disabled border is built lazily once and reused; it pairs a lowered etched line with
	 * empty padding equal to the current margin.
	 */
	private void updateBorder(boolean forDisabledState) {
		Border borderToUse = null;
		if ( forDisabledState ) {
			if ( uneditableBorder_ == null ) {
				EtchedBorder etBorder = new EtchedBorder(EtchedBorder.LOWERED);
				// The margin is read when the border is first built, so a later setMargin does not
				// change the padding of the cached border.
				EmptyBorder emBorder = new EmptyBorder( getMargin() );
				uneditableBorder_ = new CompoundBorder( etBorder, emBorder);
			}
			borderToUse = uneditableBorder_;
		} else {
			borderToUse = defaultBorder_;
		}
		setBorder( borderToUse );
	}

	/**
	 * Sets the editability of the text field.
	 * @param editable A value of <code>true</code> means that the text field can be 
	 * 					edited.
	 */
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// Border swapping happens only when requested at construction; otherwise the look-and-feel
		// border is left untouched.
		if ( useDisabledBorder_ ) {
			// Editable and enabled share one border, so the last of setEditable or setEnabled
			// called decides it; enabling a field left uneditable restores the normal border.
			updateBorder( !editable );
		}
	}

	/**
	 * Mirrors setEditable: a disabled field gets the etched border when border swapping is on.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if ( useDisabledBorder_ ) {
			updateBorder( !enabled );
		}
	}

}
