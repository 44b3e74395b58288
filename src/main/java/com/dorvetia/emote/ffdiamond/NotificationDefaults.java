/*
 * Declares no members of its own, relying entirely on what DefaultValuesProvider supplies.
 */
package com.dorvetia.emote.ffdiamond;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

public class NotificationDefaults implements DefaultValuesProvider {
}
