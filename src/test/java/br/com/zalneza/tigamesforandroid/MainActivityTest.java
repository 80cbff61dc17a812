/*
 * Drives MainActivity under Robolectric: choosing a game from the navigation list, answering its
 * items through the category dialog, letting the clock run, and following the result screen.
 * responde taps the first item, picks a category and checks the toast. passa advances the clock
 * and runs the looper tasks that are due, which is how the timer text is made to change. Each test
 * starts from a new activity.
 */
package br.com.zalneza.tigamesforandroid;

import static android.os.Looper.getMainLooper;
import static android.support.v4.view.GravityCompat.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.zalneza.tigamesforandroid.entity.CategoriaTranslated;
import br.com.zalneza.tigamesforandroid.entity.ItemTranslated;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Comes first because the view fields below look up views in the activity that setupActivity
     * has already created, started and resumed; JUnit builds a new instance, and so a new
     * activity, for each test.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    private ListView lista = activity.findViewById(R.id.listView);
    private TextView timer = activity.findViewById(R.id.textViewTimerValue);
    private ProgressBar progressBar = activity.findViewById(R.id.progressBar);
    private Toolbar toolbar = activity.findViewById(R.id.toolbar);
    private ListView nav = activity.findViewById(R.id.nav_view);

    @Test
    public void abreTelaInicial() {
        assertNotNull(toolbar.getMenu().findItem(R.id.action_reset));
        assertFalse(drawer.isDrawerOpen(START));
        assertEquals(View.GONE, timer.getVisibility());
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(0, lista.getCount());
    }

    @Test
    public void menuAbrePeloBotaoEFechaComVoltar() {
        ArrayList<View> botoes = new ArrayList<View>();
        // The toolbar's navigation button is found by its content description, which must read
        // navigation_drawer_open while the drawer is closed.
        toolbar.findViewsWithText(botoes,
                activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        botoes.get(0).performClick();
        assertTrue(drawer.isDrawerOpen(START));
        assertEquals(7, nav.getCount());
        // The first back press only closes the drawer; the activity finishes on the second.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cadaJogoCarregaSeusItensECategorias() {
        Set<String> nomes = new HashSet<String>();
        for (int jogo = 0; jogo < 7; jogo++) {
            drawer.openDrawer(START);
            // The view argument is null, so the click is handled from the position alone;
            // positions 0 to 6 are the seven games.
            nav.performItemClick(null, jogo, 0);
            assertFalse(drawer.isDrawerOpen(START));
            assertEquals("0:00:000", timer.getText().toString());
            assertEquals(View.VISIBLE, timer.getVisibility());
            assertEquals(View.VISIBLE, progressBar.getVisibility());
            assertEquals(6, progressBar.getMax());
            assertEquals(6, lista.getCount());
            // Tapping an item opens the category dialog, whose entries are CategoriaTranslated
            // objects.
            lista.performItemClick(null, 0, 0);
            ListView categorias = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(3, categorias.getCount());
            Set<Integer> cats = new HashSet<Integer>();
            for (int i = 0; i < 3; i++) {
                cats.add(((CategoriaTranslated) categorias.getItemAtPosition(i)).getCat());
            }
            for (int i = 0; i < 6; i++) {
                ItemTranslated item = (ItemTranslated) lista.getItemAtPosition(i);
                assertTrue(cats.contains(item.getCat()));
                nomes.add(item.getNome());
            }
        }
        // Seven games of six items give 42 only if no resolved item name repeats across games.
        assertEquals(42, nomes.size());
        // After onDestroy a further second leaves the timer text unchanged.
        new Instrumentation().callActivityOnDestroy(activity);
        passa(1000);
        assertEquals("0:00:000", timer.getText().toString());
    }

    /** Taps the first item and picks its right category, or the one after it when errada. */
    private void responde(boolean errada) {
        ItemTranslated item = (ItemTranslated) lista.getItemAtPosition(0);
        lista.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(item.getNome(), shadowOf(dialog).getTitle().toString());
        ListView categorias = dialog.getListView();
        int certa = 0;
        // Finds the position of the item's own category by comparing keys with equals, as they are
        // Integer objects.
        while (!((CategoriaTranslated) categorias.getItemAtPosition(certa)).getCat().equals(item.getCat())) {
            certa++;
        }
        // With three categories the next one, wrapping around, is always wrong: right at 2 gives
        // 0.
        categorias.performItemClick(null, errada ? (certa + 1) % 3 : certa, 0);
        assertEquals(activity.getString(errada ? R.string.wrong_answer : R.string.right_answer),
                ShadowToast.getTextOfLatestToast());
    }

    /** Moves the clock and runs the tasks due; paused frames keep the clock. */
    private void passa(long millis) {
        ShadowChoreographer.setPaused(true);
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        // At most 20 tasks are run, so a task that posts itself again cannot keep the loop going;
        // it stops early once the looper is idle.
        for (int i = 0; i < 20 && !shadowOf(getMainLooper()).isIdle(); i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    @Test
    public void jogoCompletoComUmErroMostraResultado() {
        nav.performItemClick(null, 3, 0);
        // A wrong answer removes nothing: the loop below still finds six items before its first
        // right answer.
        responde(true);
        // 83456 ms is 1 min 23 s 456 ms, shown as 1:23:456.
        passa(83456);
        assertEquals("1:23:456", timer.getText().toString());
        for (int respondidos = 1; respondidos <= 6; respondidos++) {
            responde(false);
            // Each right answer removes the item and raises the progress by one, so after the
            // sixth the list is empty.
            assertEquals(6 - respondidos, lista.getCount());
            assertEquals(respondidos, progressBar.getProgress());
        }
        passa(1000);
        assertEquals("1:23:456", timer.getText().toString());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultadoActivity.class.getName(), intent.getComponent().getClassName());
        ResultadoActivity resultado = Robolectric.buildActivity(ResultadoActivity.class, intent).setup().get();
        assertEquals("1", ((TextView) resultado.findViewById(R.id.textViewResultado)).getText().toString());
        assertEquals("1:23:456", ((TextView) resultado.findViewById(R.id.textViewTempo)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        resultado.findViewById(R.id.fab).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(resultado).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reiniciarRecarregaEZeraCronometroProgressoEErros() {
        nav.performItemClick(null, 0, 0);
        responde(true);
        responde(false);
        passa(1000);
        // Reset restores all six items and zeroes progress and timer, even after a wrong answer, a
        // right answer and a second of play.
        toolbar.getMenu().performIdentifierAction(R.id.action_reset, 0);
        assertEquals(6, lista.getCount());
        assertEquals(0, progressBar.getProgress());
        assertEquals("0:00:000", timer.getText().toString());
        responde(false);
        // The timer runs again from zero: 2000 ms shows as 0:02:000.
        passa(2000);
        assertEquals("0:02:000", timer.getText().toString());
        for (int i = 0; i < 5; i++) {
            responde(false);
        }
        // The erros extra is 0, so the wrong answer given before the reset was cleared; -1 would
        // mean the extra is missing.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("erros", -1));
    }
}
