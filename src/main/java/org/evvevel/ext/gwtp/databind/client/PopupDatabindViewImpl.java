/*
 * Popup counterpart of the plain databind view: it needs an event bus at construction and forwards
 * all binding calls to its own engine. As with the plain view, setUiHandlers feeds the handlers to
 * both the GWTP popup base and the engine, and the validation callbacks do nothing until
 * overridden.
 */
package org.evvevel.ext.gwtp.databind.client;

import com.google.gwt.user.client.TakesValue;
import com.google.gwt.user.client.ui.HasValue;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;
import com.gwtplatform.mvp.client.PopupViewWithUiHandlers;

import javax.annotation.Nullable;

import org.evvevel.mvp.databind.DatabindUiHandler;
import org.evvevel.mvp.databind.DatabindViewEngine;
import org.evvevel.mvp.databind.Strategy;
import org.evvevel.mvp.databind.validation.ValidationMessage;

public class PopupDatabindViewImpl<H extends DatabindUiHandlers> extends
    PopupViewWithUiHandlers<H> implements PopupDatabindView<H> {

  protected PopupDatabindViewImpl(EventBus eventBus) {
    super(eventBus);
  }

  /**
   * Initialized only after super(eventBus) returns, so it is still null while the superclass
   * constructor runs.
   */
  private final DatabindViewEngine engine = new DatabindViewEngine();

  @Override
  public <F> HandlerRegistration bind(
      String name, HasValue<F> widget, Strategy strategy) {
    return this.engine.bind(name, widget, strategy);
  }

  @Override
  public <F> HandlerRegistration bind(String name, TakesValue<F> widget) {
    return this.engine.bind(name, widget);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <F> F getValue(String name) {
    return (F) this.engine.getValue(name);
  }

  @Override
  public void onValidationFailure(String property, @Nullable ValidationMessage message) {
  }

  @Override
  public void onValidationSuccess(String property, @Nullable ValidationMessage message) {
  }

  @Override
  public void setDatabindUiHandler(DatabindUiHandler uiHandlers) {
    this.engine.setDatabindUiHandler(uiHandlers);
  }

  @Override
  public void setUiHandlers(H uiHandlers) {
    super.setUiHandlers(uiHandlers);
    // Also hands the handlers to the engine; because H extends DatabindUiHandlers, they qualify as
    // a DatabindUiHandler.
    this.engine.setDatabindUiHandler(uiHandlers);
  }

  @Override
  public <F> void setValue(String name, F value) {
    this.engine.setValue(name, value);
  }

  @Override
  public boolean unbind(String name) {
    return this.engine.unbind(name);
  }
}
