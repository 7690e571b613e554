/*
 * Drives a DatabindViewImpl and a PopupDatabindViewImpl subclass with TestBox widgets, recording
 * reported edits in an Edits instance. The tests check both directions: typing into a two-way box
 * reaches the handlers and getValue, while setValue reaches the box without being reported. They
 * also check that one-way binds, unbind, removed handles, rebinding and swapping handlers cut
 * exactly the links they should.
 */
package org.evvevel.ext.gwtp.databind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gwt.user.client.TakesValue;
import com.google.web.bindery.event.shared.SimpleEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evvevel.core.util.Registration;
import org.evvevel.mvp.databind.Strategy;
import org.junit.Before;
import org.junit.Test;

public class DatabindViewImplTest
{

  /**
   * UI handlers as a presenter gives them, to the views of either package
   */
  public static class Edits
      implements DatabindUiHandlers, org.evvevel.ext.gwtp.databind.client.DatabindUiHandlers
  {

    /**
     * Each call adds "property=value" in call order, so tests compare the whole list, e.g.
     * ["name=Ann"].
     */
    public final List<String> edits = new ArrayList<String>();

    public void onValueChanged(String propertyName, Object value)
    {
      edits.add(propertyName + "=" + value);
    }
  }

  /**
   * Gives the tests a concrete popup, each built with its own SimpleEventBus.
   */
  static class FormPopup extends PopupDatabindViewImpl<DatabindUiHandlers>
  {

    FormPopup()
    {
      super(new SimpleEventBus());
    }

    @Override protected boolean repositionOnWindowResize()
    {
      return false;
    }
  }

  /**
   * JUnit builds a new test instance per test method, so each test gets a fresh view, Edits and
   * box.
   */
  private final DatabindViewImpl<DatabindUiHandlers> view =
      new DatabindViewImpl<DatabindUiHandlers>() { };

  private final Edits handlers = new Edits();

  private final TestBox box = new TestBox();

  @Before public void setUp()
  {
    // Every test starts with these handlers; latestHandlerGetsTheEdits replaces them midway.
    view.setUiHandlers(handlers);
  }

  @Test public void twoWayEditReachesUiHandlersAndGetValue()
  {
    view.bind("name", box, Strategy.TWO_WAY);
    // The box starts at null, so typing "Ann" differs and fires a ValueChangeEvent.
    box.type("Ann");

    assertEquals(Arrays.asList("name=Ann"), handlers.edits);
    assertEquals("Ann", view.<String>getValue("name"));
  }

  @Test public void setValueShowsInWidgetWithoutComingBack()
  {
    view.setValue("name", "Bob");
    // The value stored before binding is pushed into the box at bind time.
    view.bind("name", box, Strategy.TWO_WAY);
    assertEquals("Bob", box.getValue());

    view.setValue("name", "Cy");
    assertEquals("Cy", box.getValue());
    // Neither setValue fired an event in the box, so nothing was reported.
    assertTrue(handlers.edits.isEmpty());
  }

  @Test public void oneWayBindingsShowValuesAndReportNoEdits()
  {
    TestBox city = new TestBox();
    view.bind("name", box, Strategy.ONE_WAY);
    view.bind("city", (TakesValue<String>) city);
    view.setValue("name", "Dee");
    view.setValue("city", "Oslo");
    assertEquals("Dee", box.getValue());
    assertEquals("Oslo", city.getValue());

    // The boxes fire events, but one-way binds added no listener, so the stored "Dee" stays.
    box.type("Eve");
    city.type("Rome");
    assertTrue(handlers.edits.isEmpty());
    assertEquals("Dee", view.<String>getValue("name"));
  }

  @Test public void unbindAndRegistrationStopBothDirections()
  {
    TestBox city = new TestBox();
    view.bind("name", box, Strategy.TWO_WAY);
    Registration registration = view.bind("city", city, Strategy.TWO_WAY);
    assertTrue(view.unbind("name"));
    // The binding is already gone, so the second unbind returns false.
    assertFalse(view.unbind("name"));
    registration.removeHandler();

    view.setValue("name", "Fay");
    view.setValue("city", "Oslo");
    // Values set after unbinding are stored but never reach the boxes, which stay null.
    assertNull(box.getValue());
    assertNull(city.getValue());

    box.type("Gus");
    city.type("Rome");
    assertTrue(handlers.edits.isEmpty());
    assertEquals("Fay", view.<String>getValue("name"));
  }

  @Test public void bindingAgainReplacesAndOldRegistrationLeavesItAlone()
  {
    TestBox newer = new TestBox();
    Registration old = view.bind("name", box, Strategy.TWO_WAY);
    // Rebinding removes the old box's change handler; the old handle's removeHandler then finds a
    // newer Binding and does nothing.
    view.bind("name", newer, Strategy.TWO_WAY);
    old.removeHandler();

    box.type("Hal");
    newer.type("Ida");
    view.setValue("name", "Jo");

    assertEquals(Arrays.asList("name=Ida"), handlers.edits);
    // "Hal" stays only in the old box: no listener stored or reported it.
    assertEquals("Hal", box.getValue());
    assertEquals("Jo", newer.getValue());
  }

  @Test public void latestHandlerGetsTheEdits()
  {
    Edits earlier = new Edits();
    view.bind("name", box, Strategy.TWO_WAY);
    view.setDatabindUiHandler(earlier);
    box.type("Kim");
    // Expected to replace the handler set by setDatabindUiHandler, so each edit reaches only the
    // handler current at that moment.
    view.setUiHandlers(handlers);
    box.type("Lee");

    assertEquals(Arrays.asList("name=Kim"), earlier.edits);
    assertEquals(Arrays.asList("name=Lee"), handlers.edits);
  }

  @Test public void popupBindsTheSameWay()
  {
    FormPopup popup = new FormPopup();
    popup.setUiHandlers(handlers);
    popup.bind("name", box, Strategy.TWO_WAY);
    box.type("Max");
    // Overwrites "Max" in both the stored value and the box.
    popup.setValue("name", "Ned");

    assertEquals(Arrays.asList("name=Max"), handlers.edits);
    assertEquals("Ned", box.getValue());
    assertEquals("Ned", popup.<String>getValue("name"));
  }
}
