/*
 * Runs a sorting quiz: the navigation drawer picks one of seven games, and switchGame fills the
 * shared items and categorias lists from Playlists with translated names. The list view shows the
 * shuffled items, and tapping one opens a dialog of categories. setCatSelected checks the pick,
 * removes correctly placed items and advances the progress bar, and once no items remain
 * getGameStatus sends the error total and elapsed time to ResultadoActivity. A Handler-driven
 * runnable refreshes the timer text, starting on the first tap after a game is chosen or reset.
 */
package br.com.zalneza.tigamesforandroid;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.zalneza.tigamesforandroid.entity.Categoria;
import br.com.zalneza.tigamesforandroid.entity.CategoriaTranslated;
import br.com.zalneza.tigamesforandroid.entity.Item;
import br.com.zalneza.tigamesforandroid.entity.ItemTranslated;
import br.com.zalneza.tigamesforandroid.playlists.Playlists;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Backing lists for the two adapters, which hold these same list objects, so switchGame clears
     * and refills them in place; assigning new lists here would leave the adapters showing the old
     * ones.
     */
    private List<CategoriaTranslated> categorias = new ArrayList<CategoriaTranslated>();
    private List<ItemTranslated> items = new ArrayList<ItemTranslated>();

    private ArrayAdapter<CategoriaTranslated> adapterCategoria;
    private ArrayAdapter<ItemTranslated> adapterItem;

    private Categoria catSelected;
    /**
     * Item from the most recent tap, read by setCatSelected when a category is picked in the
     * dialog; null until the first tap.
     */
    private ItemTranslated itemSelected;

    /**
     * Index 0 to 6 of the game chosen in the drawer, reused by the reset action to rebuild the
     * same game.
     */
    private int currentGameId;
    private String currentGameName;

    private Playlists playlists;

    private Integer tempoSegundos;
    /**
     * Error total for the current game, zeroed by switchGame and sent to ResultadoActivity when
     * the game ends.
     */
    private int qtdeErros;

    private ProgressBar progressBar;

    private TextView timerValue;
    /**
     * Uptime in milliseconds at which the current timer run began; the runnable measures elapsed
     * time from it.
     */
    private long startTime = 0L;

    /**
     * Created on the thread that constructs the activity, the UI thread, so updateTimerThread runs
     * there and may touch views.
     */
    private Handler customHandler = new Handler();

    private long timeInMilliseconds = 0L;
    /**
     * Time carried over from earlier runs and added to the current run; getGameStatus adds to it
     * on finish and resetTimer zeroes it.
     */
    private long timeSwapBuff = 0L;
    private long updatedTime = 0L;

    /**
     * When true, the next tap on an item starts the timer; set by the drawer handler and by
     * resetTimer, cleared by that tap.
     */
    private Boolean first = false;

    private AdView mAdMobAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mAdMobAdView = findViewById(R.id.admob_adview);
        // The request marks the emulator as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdMobAdView.loadAd(adRequest);

        timerValue = findViewById(R.id.textViewTimerValue);
        // Timer and progress bar stay hidden until a game is chosen in onNavigationItemSelected.
        timerValue.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        progressBar.setMin(0);

        /* dados */
        playlists = new Playlists();
        // Must run before any switchGame call reads the playlists.
        playlists.populate();

        /* dados */
        adapterItem = new ArrayAdapter<ItemTranslated>(this, android.R.layout.simple_list_item_1, items);
        adapterCategoria = new ArrayAdapter<CategoriaTranslated>(this, android.R.layout.simple_list_item_1, categorias);

        /* atualizar o ListView com os dados */
        ListView listView = findViewById(R.id.listView);
        // The main list shows only items; categories appear in the dialog opened on each tap.
        listView.setAdapter(adapterItem);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The timer starts on the first item tap of a game, not when the game is chosen.
                if (first) {
                    first = false;
                    startTime = SystemClock.uptimeMillis();
                    customHandler.postDelayed(updateTimerThread, 0);
                }
                // Position indexes items directly because it is the list the item adapter shows.
                itemSelected = items.get(position);

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setTitle(itemSelected.getNome());

                // The dialog lists the categories from adapterCategoria, so pos indexes that
                // adapter.
                builder.setAdapter(adapterCategoria, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int pos) {
                        CategoriaTranslated c = adapterCategoria.getItem(pos);
                        MainActivity.this.setCatSelected(c);
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The runnable reposts itself, so without removing it here it would keep being scheduled
        // after the activity is destroyed.
        customHandler.removeCallbacks(updateTimerThread);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and only leaves the activity when the drawer is closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Reset rebuilds the same game, zeroing errors and progress, and resetTimer re-arms first
        // so the timer restarts on the next tap.
        if (id == R.id.action_reset) {
            switchGame(currentGameId);
            resetTimer();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        first = true;
        resetTimer();
        timerValue.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // An id matching none of these branches keeps the previous currentGameId, which starts as
        // 0.
        if (id == R.id.nav_game0) {
            currentGameId = 0;
            currentGameName = "Cobit 5";
        } else if (id == R.id.nav_game1) {
            currentGameId = 1;
            currentGameName = "Itil v3";
        } else if (id == R.id.nav_game2) {
            currentGameId = 2;
            currentGameName = "Itil v3 2011";
        } else if (id == R.id.nav_game3) {
            currentGameId = 3;
            currentGameName = "ISO27001";
        } else if (id == R.id.nav_game4) {
            currentGameId = 4;
            currentGameName = "MPS.BR";
        } else if (id == R.id.nav_game5) {
            currentGameId = 5;
            currentGameName = "PMBoK 5";
        } else if (id == R.id.nav_game6) {
            currentGameId = 6;
            currentGameName = "PMBoK 6";
        }

        switchGame(currentGameId);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Rebuilds items and categorias for the given game id, turning each name resource into text
     * with getString, then sets the progress maximum to that game's item count and zeroes progress
     * and errors. An id outside 0 to 6 leaves both lists empty and the maximum unchanged. The
     * adapters are notified before the shuffle, and the shuffle rearranges the same list the item
     * adapter shows.
     */
    public void switchGame(Integer currentGameId) {
        items.clear();
        categorias.clear();
        qtdeErros = 0;
        switch (currentGameId) {
            case 0:
                for (Item item : playlists.getCobitItemList()) {
                    items.add(new ItemTranslated(item.getCat(), getString(item.getNome())));
                }
                for (Categoria cat : this.playlists.getCobitCatList()) {
                    categorias.add(new CategoriaTranslated(cat.getCat(), getString(cat.getNome())));
                }
                this.progressBar.setMax(this.playlists.getCobitItemList().size());
                break;
            case 1:
                for (Item item : playlists.getItilv3ItemList()) {
                    items.add(new ItemTranslated(item.getCat(), getString(item.getNome())));
                }
                for (Categoria cat : this.playlists.getItilv3CatList()) {
                    categorias.add(new CategoriaTranslated(cat.getCat(), getString(cat.getNome())));
                }
                this.progressBar.setMax(this.playlists.getItilv3ItemList().size());
                break;
            case 2:
                for (Item item : playlists.getItilV32011ItemList()) {
                    items.add(new ItemTranslated(item.getCat(), getString(item.getNome())));
                }
                for (Categoria cat : this.playlists.getItilV32011CatList()) {
                    categorias.add(new CategoriaTranslated(cat.getCat(), getString(cat.getNome())));
                }
                this.progressBar.setMax(this.playlists.getItilV32011ItemList().size());
                break;
            case 3:
                for (Item item : playlists.getIso27001ItemList()) {
                    items.add(new ItemTranslated(item.getCat(), getString(item.getNome())));
                }
                for (Categoria cat : this.playlists.getIso27001CatList()) {
                    categorias.add(new CategoriaTranslated(cat.getCat(), getString(cat.getNome())));
                }
                this.progressBar.setMax(this.playlists.getIso27001ItemList().size());
                break;
            case 4:
                for (Item item : playlists.getMpsbrItemList()) {
                    items.add(new ItemTranslated(item.getCat(), getString(item.getNome())));
                }
                for (Categoria cat : this.playlists.getMpsbrCatList()) {
                    categorias.add(new CategoriaTranslated(cat.getCat(), getString(cat.getNome())));
                }
                this.progressBar.setMax(this.playlists.getMpsbrItemList().size());
                break;
            case 5:
                for (Item item : playlists.getPmbok5ItemList()) {
                    items.add(new ItemTranslated(item.getCat(), getString(item.getNome())));
                }
                for (Categoria cat : this.playlists.getPmbok5CatList()) {
                    categorias.add(new CategoriaTranslated(cat.getCat(), getString(cat.getNome())));
                }
                this.progressBar.setMax(this.playlists.getPmbok5ItemList().size());
                break;
            case 6:
                for (Item item : playlists.getPmbok6ItemList()) {
                    items.add(new ItemTranslated(item.getCat(), getString(item.getNome())));
                }
                for (Categoria cat : this.playlists.getPmbok6CatList()) {
                    categorias.add(new CategoriaTranslated(cat.getCat(), getString(cat.getNome())));
                }
                this.progressBar.setMax(this.playlists.getPmbok6ItemList().size());
                break;
        }
        // The boolean argument animates the change.
        this.progressBar.setProgress(0, true);
        // atualiza o ListViews
        adapterItem.notifyDataSetChanged();
        adapterCategoria.notifyDataSetChanged();
        // embaralha os itens do game
        Collections.shuffle(items);
    }

    /**
     * Compares the tapped item's category with the picked one using equals. A match adds the
     * item's getErros() value to qtdeErros, removes the item and moves the bar up by one; since
     * the maximum equals the item count, the bar is full when the list empties. A mismatch calls
     * incrementErro on both item and category and leaves the item in the list. Both branches end
     * by checking whether the game is over.
     */
    public void setCatSelected(CategoriaTranslated categoria) {
        if (this.itemSelected.getCat().equals(categoria.getCat())) {
            this.qtdeErros += this.itemSelected.getErros();
            this.items.remove(this.itemSelected);
            this.adapterItem.notifyDataSetChanged();
            this.progressBar.setProgress(this.progressBar.getProgress() + 1, true);
            Toast.makeText(getApplicationContext(), R.string.right_answer, Toast.LENGTH_SHORT).show();
            getGameStatus();
        } else {
            this.itemSelected.incrementErro();
            categoria.incrementErro();
            Toast.makeText(getApplicationContext(), R.string.wrong_answer, Toast.LENGTH_SHORT).show();
            getGameStatus();
        }

    }

    /**
     * Acts only when no items remain: it folds the current run into timeSwapBuff, stops the timer
     * and starts ResultadoActivity. It passes the error total under erros and the timer text as
     * displayed under tempo, the keys ResultadoActivity reads.
     */
    public void getGameStatus() {
        if (this.items.size() == 0) {
            timeSwapBuff += timeInMilliseconds;
            customHandler.removeCallbacks(updateTimerThread);
            Intent intent = new Intent(MainActivity.this, ResultadoActivity.class);
            intent.putExtra("erros", qtdeErros);
            intent.putExtra("tempo", timerValue.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Reposts itself with zero delay, so it runs repeatedly on the UI thread until
     * removeCallbacks. Example: updatedTime 75250 gives secs 75, mins 1, secs 15, milliseconds
     * 250, shown as 1:15:250.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            timerValue.setText("" + mins + ":"
                    + String.format("%02d", secs) + ":"
                    + String.format("%03d", milliseconds));
            customHandler.postDelayed(this, 0);
        }
    };

    /**
     * Stops the runnable, zeroes every time field, shows the timerZerado text and re-arms first so
     * the next item tap starts a fresh run.
     */
    private void resetTimer() {
        if (customHandler != null) {
            customHandler.removeCallbacks(updateTimerThread);
        }
        startTime = 0L;

        timeInMilliseconds = 0L;
        timeSwapBuff = 0L;
        updatedTime = 0L;

        timerValue.setText(R.string.timerZerado);
        first = true;
    }
}
