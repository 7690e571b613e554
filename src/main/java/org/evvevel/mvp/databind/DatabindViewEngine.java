/*
 * Stores property values in one map and widget bindings in another, both keyed by property name,
 * so values outlive bindings: a value set before a bind is pushed into the widget at bind time,
 * and unbind keeps it. Two-way binds add a ValueChangeHandler that writes the widget's new value
 * into the map and then calls the current DatabindUiHandler, while setValue writes the map and the
 * widget. Every bind goes through add, which first drops any earlier binding of that name, and
 * each Binding is its own Registration.
 */
package org.evvevel.mvp.databind;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.TakesValue;
import com.google.gwt.user.client.ui.HasValue;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.evvevel.core.util.Registration;

/**
 * Keeps a view's property values, its widget bindings and its {@link DatabindUiHandler}; the
 * views delegate every databind call to one engine of their own
 */
public class DatabindViewEngine
{

  /**
   * Survives unbind and rebinding; a key may map to null, and add still pushes that null into a
   * new widget.
   */
  private final Map<String, Object> values = new HashMap<String, Object>();

  private final Map<String, Binding> bindings = new HashMap<String, Binding>();

  /**
   * Read when each edit arrives, not at bind time, so a handler set after binding still hears
   * edits; while null, edits are only stored.
   */
  @Nullable private DatabindUiHandler uiHandler;

  public <F> Registration bind(final String propertyName,
                               HasValue<F> widget,
                               Strategy strategy)
  {
    // Stays null for ONE_WAY, so that widget's own edits are never stored or reported.
    HandlerRegistration changes = null;
    if (strategy == Strategy.TWO_WAY)
    {
      changes = widget.addValueChangeHandler(new ValueChangeHandler<F>()
      {
        public void onValueChange(ValueChangeEvent<F> event)
        {
          // Stored before the handler call, so the handler can already read the new value through
          // getValue.
          values.put(propertyName, event.getValue());
          if (uiHandler != null)
          {
            uiHandler.onValueChanged(propertyName, event.getValue());
          }
        }
      });
    }
    return add(propertyName, widget, changes);
  }

  public <F> Registration bind(String propertyName,
                               TakesValue<F> widget)
  {
    return add(propertyName, widget, null);
  }

  @Nullable public Object getValue(String propertyName)
  {
    return values.get(propertyName);
  }

  public void setDatabindUiHandler(@Nullable DatabindUiHandler uiHandler)
  {
    this.uiHandler = uiHandler;
  }

  public <F> void setValue(String propertyName, F value)
  {
    values.put(propertyName, value);
    Binding binding = bindings.get(propertyName);
    if (binding != null)
    {
      // One-argument setValue; for HasValue widgets this sets without firing a ValueChangeEvent,
      // so the value does not come back as an edit.
      binding.widget.setValue(value);
    }
  }

  public boolean unbind(String propertyName)
  {
    Binding binding = bindings.remove(propertyName);
    if (binding == null)
    {
      return false;
    }
    if (binding.changes != null)
    {
      // Detaching the change handler stops the old widget's edits; the value map is left
      // untouched.
      binding.changes.removeHandler();
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private Registration add(String propertyName,
                           TakesValue<?> widget,
                           @Nullable HandlerRegistration changes)
  {
    // Drops an earlier binding of the same name first, so its change handler is removed and only
    // one widget per property reports edits.
    unbind(propertyName);
    // The cast lets one map hold widgets of any type; it relies on the property's stored values
    // matching this widget's type.
    Binding binding = new Binding(propertyName, (TakesValue<Object>) widget, changes);
    bindings.put(propertyName, binding);
    // containsKey rather than a null check: a stored null is still pushed, while a property never
    // set leaves the widget's current value alone.
    if (values.containsKey(propertyName))
    {
      binding.widget.setValue(values.get(propertyName));
    }
    return binding;
  }

  /**
   * One widget bound to one property; removing it leaves a later binding of the property alone
   */
  private class Binding implements Registration
  {

    private final String propertyName;

    private final TakesValue<Object> widget;

    @Nullable private final HandlerRegistration changes;

    Binding(String propertyName,
            TakesValue<Object> widget,
            @Nullable HandlerRegistration changes)
    {
      this.propertyName = propertyName;
      this.widget = widget;
      this.changes = changes;
    }

    public void removeHandler()
    {
      // Identity check: after a rebind, bindings holds a newer Binding and this stale handle does
      // nothing. E.g. bind(name, box) gives B1, bind(name, newer) gives B2, and B1.removeHandler()
      // leaves B2 in place; a second call on the same handle is also a no-op.
      if (bindings.get(propertyName) == this)
      {
        unbind(propertyName);
      }
    }
  }
}
