/*
 * Declares what a view offers its presenter: widgets are bound to property names, values are
 * stored and pushed by name, and edits of two-way widgets go to the handler set with
 * setDatabindUiHandler. A presenter sets its handler, binds its widgets, then drives the form
 * through setValue and getValue. Unbinding, or removing a returned handle, stops that widget in
 * both directions while the stored value stays.
 */
package org.evvevel.mvp.databind;

import com.google.gwt.user.client.TakesValue;
import com.google.gwt.user.client.ui.HasValue;
import com.google.web.bindery.event.shared.HandlerRegistration;

import javax.annotation.Nullable;

import org.evvevel.mvp.databind.validation.ValidationMessage;

/**
 * A view whose widgets are bound to named properties: the presenter pushes values by property
 * name, and hears of the user's edits through its {@link DatabindUiHandler}
 */
public interface DatabindView
{

  /**
   * Binds the widget to the property; with {@link Strategy#TWO_WAY} its edits go to the
   * {@link DatabindUiHandler}. Replaces an earlier binding of the same property.
   *
   * @return a handle whose removeHandler() undoes this binding
   */
  <F> HandlerRegistration bind(String propertyName, HasValue<F> widget, Strategy strategy);

  /**
   * Binds the widget one way: it shows the values set for the property
   */
  <F> HandlerRegistration bind(String propertyName, TakesValue<F> widget);

  /**
   * @return the property's value, or null when it has none
   */
  <F> F getValue(String propertyName);

  /**
   * Stores the value and shows it in the bound widget, without reporting it back as an edit
   */
  <F> void setValue(String propertyName, F value);

  /**
   * Removes the property's binding and keeps its value
   *
   * @return whether the property was bound
   */
  boolean unbind(String propertyName);

  /**
   * Tells the view that the check of the named property failed; the message may be null.
   */
  void onValidationFailure(String property, @Nullable ValidationMessage message);

  /**
   * Tells the view that the check of the named property passed; the message may be null.
   */
  void onValidationSuccess(String property, @Nullable ValidationMessage message);

  /**
   * Edits of two-way bound widgets go to this handler from then on
   */
  void setDatabindUiHandler(DatabindUiHandler uiHandler);
}
