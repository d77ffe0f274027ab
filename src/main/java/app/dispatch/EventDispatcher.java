/*
 * Accepts an event with its language config and reports the scheduling result through a callback.
 */
package app.dispatch;

import callbacks.TextHelper;

import events.EventRecord;
import events.LanguageConfig;

public interface EventDispatcher {

  void dispatch(
      LanguageConfig ensure,
      EventRecord publicTransport,
      TextHelper helper);
}
