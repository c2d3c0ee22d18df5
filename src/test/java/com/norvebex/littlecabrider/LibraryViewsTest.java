package com.norvebex.littlecabrider;

import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;
import com.chaos.view.PinView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryViewsTest {
    @Test
    public void supportLibraryViewsInflate() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaterialEditText e = new MaterialEditText(a);
        e.setText("x");
        MaterialBetterSpinner s = new MaterialBetterSpinner(a);
        PinView p = new PinView(a);
        p.setText("12");
        assertEquals("12", p.getText().toString());
        File f = File.createTempFile("crop", ".jpg");
        UCropActivity u = Robolectric.buildActivity(UCropActivity.class,
                UCrop.of(Uri.fromFile(f), Uri.fromFile(new File(f.getParent(), "b.jpg"))).getIntent(a)).setup().get();
        assertNotNull(u.findViewById(com.yalantis.ucrop.R.id.ucrop));
    }
}
