// Stand-in for AppMetrica's DefaultValuesProvider: only the members this app calls.
package com.yandex.metrica.rtm.service;

public interface DefaultValuesProvider {
}
