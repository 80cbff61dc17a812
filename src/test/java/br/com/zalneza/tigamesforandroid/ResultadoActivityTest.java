package br.com.zalneza.tigamesforandroid;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultadoActivityTest {

    @Test
    public void mostraErrosETempo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultadoActivity.class)
                .putExtra("erros", 3)
                .putExtra("tempo", "0:12:345");
        ResultadoActivity activity = Robolectric.buildActivity(ResultadoActivity.class, intent).setup().get();
        assertEquals("3", ((TextView) activity.findViewById(R.id.textViewResultado)).getText().toString());
        assertEquals("0:12:345", ((TextView) activity.findViewById(R.id.textViewTempo)).getText().toString());
    }
}
