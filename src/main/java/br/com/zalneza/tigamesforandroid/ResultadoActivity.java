/*
 * Shows the outcome of a finished game: it reads the error count and time text that MainActivity
 * put in the intent. It loads an interstitial ad and shows it as soon as it has loaded, and the
 * floating button opens MainActivity again.
 */
package br.com.zalneza.tigamesforandroid;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ResultadoActivity extends AppCompatActivity {

    private InterstitialAd mAdMobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mAdMobInterstitialAd = new InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.bloco_admob));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);
        // showInterstitialAd runs only from onAdLoaded, so the ad appears as soon as loading
        // succeeds.
        mAdMobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volta();
            }
        });

        Intent intent = getIntent();
        // Errors default to 0 if the extra is absent; a missing tempo becomes the text null
        // through the concatenation below.
        Integer resultado = intent.getIntExtra("erros", 0);
        String tempo = intent.getStringExtra("tempo");

        TextView textViewResultado = findViewById(R.id.textViewResultado);
        TextView textViewTempo = findViewById(R.id.textViewTempo);

        textViewResultado.setText(resultado + "");
        textViewTempo.setText(tempo + "");

    }

    private void showInterstitialAd() {
        // The guard means show is called only on a loaded ad.
        if (mAdMobInterstitialAd.isLoaded()) {
            mAdMobInterstitialAd.show();
        }
    }

    private void volta() {
        // Opens MainActivity with a plain intent; this activity is not finished here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
