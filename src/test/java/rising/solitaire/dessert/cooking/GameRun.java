/*
 * Small helpers the tests share to start Game, advance the main looper and read Robolectric's
 * captured log.
 */
package rising.solitaire.dessert.cooking;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Steps the tests share: start Game as the launcher's intent does, let time pass, read the log. */
final class GameRun {

    static Game startGame() {
        // setup takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(entry -> entry.msg).collect(Collectors.toList());
    }

    static List<String> log(String tag, String... prefixes) {
        // Keeps messages that start with any of the given prefixes; with no prefixes the result is
        // empty, since anyMatch over none is false.
        return log(tag).stream().filter(msg -> Arrays.stream(prefixes).anyMatch(msg::startsWith))
                .collect(Collectors.toList());
    }
}
