/*
 * Models a task's state as one of three State subclasses, with IN_PROGRESS as a single shared
 * instance.
 */
package com.dorvetia.emote.ffdiamond;

public interface StatefulTask {
    State IN_PROGRESS = new State.InProgress();

    abstract class State {

        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends State {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                // Shows the cause's message in brackets, e.g. FAILURE (timeout), or the word null
                // when the cause carries no message.
                return "FAILURE (" + cause.getMessage() + ")";
            }
        }
    }
}
