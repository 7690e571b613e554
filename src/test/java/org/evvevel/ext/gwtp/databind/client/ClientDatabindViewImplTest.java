/*
 * Checks that the client-package view and popup both report two-way edits to the same Edits and
 * store the typed value. Each is used through the DatabindView interface with a fresh TestBox.
 */
package org.evvevel.ext.gwtp.databind.client;

import static org.junit.Assert.assertEquals;

import com.google.web.bindery.event.shared.SimpleEventBus;

import java.util.Arrays;

import org.evvevel.ext.gwtp.databind.DatabindViewImplTest.Edits;
import org.evvevel.ext.gwtp.databind.TestBox;
import org.evvevel.mvp.databind.DatabindView;
import org.evvevel.mvp.databind.Strategy;
import org.junit.Test;

public class ClientDatabindViewImplTest {

  @Test
  public void clientViewsReportTwoWayEdits() {
    Edits handlers = new Edits();
    DatabindViewImpl<Edits> view = new DatabindViewImpl<Edits>();
    view.setUiHandlers(handlers);
    PopupDatabindViewImpl<Edits> popup = new PopupDatabindViewImpl<Edits>(new SimpleEventBus()) {
      @Override
      protected boolean repositionOnWindowResize() {
        return false;
      }
    };
    popup.setUiHandlers(handlers);

    // Both views are driven the same way, each with its own box, so each adds one entry.
    for (DatabindView each : Arrays.<DatabindView>asList(view, popup)) {
      TestBox box = new TestBox();
      each.bind("name", box, Strategy.TWO_WAY);
      box.type("Ann");
      assertEquals("Ann", each.<String>getValue("name"));
    }
    // One "name=Ann" per view, in loop order, because both views share the same handlers.
    assertEquals(Arrays.asList("name=Ann", "name=Ann"), handlers.edits);
  }
}
