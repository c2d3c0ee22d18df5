package com.norvebex.littlecabrider.material;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.SupportMapFragment;
import com.norvebex.littlecabrider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** material/MaterialRequest: the screen shows its map (it used to find no map fragment and stop). */
@RunWith(RobolectricTestRunner.class)
public class MaterialRequestTest {
    @Test
    public void theMapScreenOpensWithItsMap() {
        MaterialRequest screen = Robolectric.buildActivity(MaterialRequest.class).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
    }
}
