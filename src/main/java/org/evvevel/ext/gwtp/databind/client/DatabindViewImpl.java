/*
 * Adapts a GWTP view with UI handlers to the databind view contract by forwarding every binding
 * call to a private engine. Setting handlers through setUiHandlers stores them in the GWTP base
 * and also hands them to the engine, so a presenter sets them once and both sides receive them.
 * Validation callbacks do nothing unless a subclass overrides them.
 */
package org.evvevel.ext.gwtp.databind.client;

import com.google.gwt.user.client.TakesValue;
import com.google.gwt.user.client.ui.HasValue;
import com.google.web.bindery.event.shared.HandlerRegistration;
import com.gwtplatform.mvp.client.ViewWithUiHandlers;

import javax.annotation.Nullable;

import org.evvevel.mvp.databind.DatabindUiHandler;
import org.evvevel.mvp.databind.DatabindViewEngine;
import org.evvevel.mvp.databind.Strategy;
import org.evvevel.mvp.databind.validation.ValidationMessage;

/**
 * Implementation of the {@link org.evvevel.ext.gwtp.databind.client.DatabindView},
 * which delegates the binding methods to a
 * {@link org.evvevel.mvp.databind.DatabindViewEngine}.
 *
 */
public class DatabindViewImpl<H extends DatabindUiHandlers> extends
    ViewWithUiHandlers<H> implements DatabindView<H> {

  /**
   * One engine per view instance holds this view's bindings; every bind, unbind, getValue and
   * setValue goes through it.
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
    // The cast is unchecked: F is whatever the caller picks, so a wrong type fails only where the
    // caller uses the result.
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
