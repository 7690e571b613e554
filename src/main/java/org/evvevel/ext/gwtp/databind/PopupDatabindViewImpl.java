package org.evvevel.ext.gwtp.databind;

import com.google.gwt.user.client.TakesValue;
import com.google.gwt.user.client.ui.HasValue;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.PopupViewWithUiHandlers;

import javax.annotation.Nullable;

import org.evvevel.core.util.Registration;
import org.evvevel.mvp.databind.DatabindUiHandler;
import org.evvevel.mvp.databind.DatabindViewEngine;
import org.evvevel.mvp.databind.Strategy;
import org.evvevel.mvp.databind.validation.ValidationMessage;

/**
 * {@link com.gwtplatform.mvp.client.PopupView} implementation providing support for Databind API
 *
 * Clients can extend this class directly; all databind calls are delegated to a
 * {@link DatabindViewEngine}
 */
@SuppressWarnings("WeakerAccess")
public class PopupDatabindViewImpl<H extends DatabindUiHandlers>
    extends PopupViewWithUiHandlers<H>
    implements PopupDatabindView<H>
{

  /**
   * Each popup owns its engine, so bindings and values never cross between popup instances.
   */
  private final DatabindViewEngine engine = new DatabindViewEngine();

  /**
   * Protected, so only subclasses construct it; the event bus goes straight to
   * PopupViewWithUiHandlers.
   */
  protected PopupDatabindViewImpl(EventBus eventBus)
  {
    super(eventBus);
  }

  public <F> Registration bind(String propertyName,
                               HasValue<F> widget,
                               Strategy strategy)
  {
    return engine.bind(propertyName, widget, strategy);
  }

  public <F> Registration bind(String propertyName,
                               TakesValue<F> widget)
  {
    return engine.bind(propertyName, widget);
  }

  public <F> F getValue(String propertyName)
  {
    // Unchecked cast: F is whatever the caller expects, and a mismatch with the stored value only
    // shows up as a ClassCastException where the result is used.
    return (F) engine.getValue(propertyName);
  }

  /**
   * Empty hook for subclasses; the message may be null.
   */
  public void onValidationFailure(final String property,
                                  @Nullable final ValidationMessage message)
  {
    // Override this method if you want to know when something has failed
  }

  public void onValidationSuccess(final String property,
                                  @Nullable final ValidationMessage message)
  {
    // Override this method if you want to know when something has succeeded
  }

  /**
   * Changes only the engine's handler; a later setUiHandlers call replaces it with the GWTP
   * handlers.
   */
  public void setDatabindUiHandler(DatabindUiHandler uiHandlers)
  {
    engine.setDatabindUiHandler(uiHandlers);
  }

  @Override public void setUiHandlers(H uiHandlers)
  {
    super.setUiHandlers(uiHandlers);

    // The same handlers are also given to the databind engine
    engine.setDatabindUiHandler(uiHandlers);
  }

  public <F> void setValue(String propertyName, F value)
  {
    engine.setValue(propertyName, value);
  }

  public boolean unbind(String propertyName)
  {
    return engine.unbind(propertyName);
  }
}
