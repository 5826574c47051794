/*
 * Checks DBManager's rules for a game row's download state, fail counters and break position, and
 * the state filter of the played-games query. Each test inserts rows under a random id prefix,
 * changes them through DBManager and reads them back as one short string; the @After hook deletes
 * them again and waits until reads stop finding them.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db;

import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameDbJobsTest {

    // The database lives across tests of the JVM: every row here has its own id prefix.
    private final String prefix = UUID.randomUUID().toString();

    /** Drops the test's rows, as GamePlay.end does, so that no later test reads them. */
    @After
    public void forget() {
        // "ABEF".split("") gives A, B, E and F, every name a test inserts, so each of them is
        // deleted even when a test used only A; the package matches the one insert gives the row.
        for (String name : "ABEF".split("")) {
            DBManager.deleteGame("pkg." + prefix + name);
            // Polls until the row is gone, so the delete has finished before the next test reads
            // the database.
            TestEnv.waitFor(() -> DBManager.getGameForId(prefix + name) == null);
        }
    }

    /**
     * The name fills two of the entity's text fields, and the played-games test reads it back
     * through getAppName; time is passed on so that test can order its rows.
     */
    private String insert(String name, int state, long time, long playTime, int playNum, int playGold, long apkSize) {
        GameEntity entity = new GameEntity(prefix + name, "1", "", "", "pkg." + prefix + name, name, "", name, time,
                "1.0", 1, playNum, playTime, playGold, apkSize, 0, 0);
        entity.setDownLoadState(state);
        // A non-zero break position lets the tests see when a state change resets it to 0.
        entity.setBreakPosition(500);
        DBManager.insertGame(entity);
        return prefix + name;
    }

    /** state, install fail count, start fail count, break position */
    private static String row(String gameId) {
        // Expects the row to exist; it is read right after an update, so the tests rely on the
        // update having been applied by the time it returns.
        GameEntity e = DBManager.getGameForId(gameId);
        return e.getDownLoadState() + " " + e.getInstallFailNum() + " " + e.getStartFailNum() + " " + e.getBreakPosition();
    }

    @Test
    public void theFourthStartFailureInARowResetsTheGameTo100() {
        String id = insert("A", 103, 1, 0, 0, 0, 0);
        StringBuilder seen = new StringBuilder();
        // Trace: three 202s raise the start fail count to 1, 2 and 3 and keep position 500; the
        // fourth resets state to 100 with both counters and the position at 0.
        for (int i = 0; i < 4; i++) {
            DBManager.updateGameState(id, 202);
            seen.append(row(id)).append(",");
        }
        assertEquals("202 0 1 500,202 0 2 500,202 0 3 500,100 0 0 0,", seen.toString());
    }

    @Test
    public void successStatesClearTheirFailCounters() {
        String id = insert("A", 103, 1, 0, 0, 0, 0);
        // 201 sets the install fail count to 1, 202 sets the start fail count to 1, and 203 clears
        // only the start count, giving "203 1 0 500".
        DBManager.updateGameState(id, 201);
        DBManager.updateGameState(id, 202);
        DBManager.updateGameState(id, 203);
        assertEquals("203 1 0 500", row(id));
        // 200 clears both counters and the break position.
        DBManager.updateGameState(id, 200);
        assertEquals("200 0 0 0", row(id));
    }

    @Test
    public void updateGameBreakPositionStoresTheOffsetTheTotalAndTheState() {
        String id = insert("A", 100, 1, 0, 0, 0, 0);
        DBManager.updateGameState(id, 201);
        // Arguments are offset 300, total 831 and state 101; the install fail count of 1 left by
        // 201 survives.
        DBManager.updateGameBreakPosition(id, 300, 831, 101);
        assertEquals("101 1 0 300", row(id));
        assertEquals(831, DBManager.getGameForId(id).getApkSize());
    }

    @Test
    public void thePlayedGamesListsHoldOnlyStates103To203() {
        insert("A", 103, 2, 0, 0, 0, 0);
        insert("B", 203, 1, 0, 0, 0, 0);
        // Out of range, and first if they were let through.
        insert("E", 102, 9, 0, 0, 0, 0);
        insert("F", 204, 9, 0, 0, 0, 0);
        StringBuilder names = new StringBuilder();
        boolean[] done = {false};
        // Only rows with this test's prefix are read, since the database also holds other tests'
        // games; the one-element array lets the callback set the done flag.
        DBManager.getAllDownSucGame(0, list -> {
            for (GameEntity game : list) {
                if (game.getGameId().startsWith(prefix)) {
                    names.append(game.getAppName());
                }
            }
            done[0] = true;
        });
        TestEnv.waitFor(() -> done[0]);
        // A, with time 2, comes before B, with time 1.
        assertEquals("AB", names.toString());
    }
}
