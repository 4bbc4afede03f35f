package vrts.common.utilities.resettable;

import java.awt.Insets;

/**
 * The contract of a control that holds a default value and can be reset to it.
 *
 * @see vrts.common.utilities.resettable.ResettableTextField
 */
public interface ResettableControl {

//------------------------------------------------------------------------------
// Public Interface Data
//------------------------------------------------------------------------------
	/**
	 * The margin between a text control's border and its text.
	 */
	public static final Insets TEXT_FIELD_MARGIN = new Insets(0, 2, 0, 2);

//------------------------------------------------------------------------------
// Public Methods
//------------------------------------------------------------------------------
	/**
	 * Returns the control's current value.
	 */
	public Object getControlValue();

	/**
	 * Returns the value the control is reset to.
	 */
	public Object getDefaultValue();

	/**
	 * Sets the value the control is reset to; the id names the control's type.
	 */
	public void setDefaultValue(String id, Object defaultValue);

	/**
	 * Sets the control's current value.
	 */
	public void setControlValue(Object controlValue);

	/**
	 * Sets the control's current value back to its default value.
	 */
	public void resetControl();

	/**
	 * Returns true if the control's value is a number.
	 */
	public boolean isNumeric();

	/**
	 * Returns true if the control chooses its value from a list.
	 */
	public boolean isChoiceList();

	/**
	 * Returns the lowest value allowed for a numeric control.
	 */
	public Integer getMinValue();

	/**
	 * Returns the highest value allowed for a numeric control.
	 */
	public Number getMaxValue();

	/**
	 * Sets the lowest value allowed for a numeric control.
	 */
	public void setMinValue(Integer newMin);

	/**
	 * Sets the highest value allowed for a numeric control.
	 */
	public void setMaxValue(Number newMax);

	/**
	 * Sets the items a choice-list control chooses from.
	 */
	public void setChoiceListItems(Object[] items);
}
