/*
 * Implements HasValue<String> over a plain field and a HandlerManager, so tests can tell
 * programmatic sets from typed edits. type fires a ValueChangeEvent through fireIfNotEqual, while
 * the one-argument setValue used by the engine fires nothing.
 */
package org.evvevel.ext.gwtp.databind;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * A text box of the tests' own: GWT widgets cannot be created outside a browser
 */
public class TestBox implements HasValue<String>
{

  private final HandlerManager handlers = new HandlerManager(this);

  /**
   * Starts null, so the first typed non-null text always fires.
   */
  private String value;

  /**
   * What a user's edit does: the new value, then a ValueChangeEvent
   */
  public void type(String value)
  {
    setValue(value, true);
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    setValue(value, false);
  }

  public void setValue(String value, boolean fireEvents)
  {
    String old = this.value;
    this.value = value;
    if (fireEvents)
    {
      // Fires only when old and new differ, so typing the same text twice reports one edit.
      ValueChangeEvent.fireIfNotEqual(this, old, value);
    }
  }

  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler)
  {
    return handlers.addHandler(ValueChangeEvent.getType(), handler);
  }

  public void fireEvent(GwtEvent<?> event)
  {
    // fireIfNotEqual calls back into this method, which dispatches to the handlers added through
    // addValueChangeHandler.
    handlers.fireEvent(event);
  }
}
