/*
 * Robolectric tests of the saved-files screen, which lists the rows from DatabaseHelper and opens,
 * shares or deletes their PDFs in the LandRecords folder. Each test inserts rows through save,
 * with or without a file on disk, then builds the screen and clicks views inside a row. Rows whose
 * file is missing are dropped when opened, and an empty table closes the screen.
 */
package com.mobile.jamabandi;

import static com.mobile.jamabandi.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    DatabaseHelper database;

    @Before
    public void openDatabase() {
        database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Robolectric keeps the public folders apart from external storage; Android has them inside it.
        ShadowEnvironment.setExternalStorageDirectory(PageTest.savedFolder().getParentFile().getParentFile().toPath());
    }

    private void save(String name, boolean withFile) throws IOException {
        // Every row gets the same place values, so the village column can be checked against
        // "Vil".
        database.execSql("insert into saved(name,dist,tah,vil,type,photo) values('" + name + "','Dist','Tah','Vil','','')");
        if (withFile) {
            // mkdirs comes first, because createNewFile fails when the folder does not exist.
            PageTest.savedFolder().mkdirs();
            new File(PageTest.savedFolder(), name + ".pdf").createNewFile();
        }
    }

    private savedActivity openSaved() {
        return Robolectric.buildActivity(savedActivity.class).setup().get();
    }

    private void clickInRow(savedActivity saved, int row, int id) {
        // The row is reached as the RecyclerView's laid-out child, so the row index must be on
        // screen. idle(0) runs the work the click posts.
        saved.recyclerList.getChildAt(row).findViewById(id).performClick();
        Screens.idle(0);
    }

    @Test
    public void listsRowsAndViewsSharesAndDeletesThem() throws IOException {
        // The name carries a "::" suffix, which the list leaves out of the shown name.
        save("12-01-2026   10:00:00::Nakal", true);
        save("13-01-2026   11:00:00", true);
        savedActivity saved = openSaved();
        RecyclerView list = saved.recyclerList;
        assertEquals(2, list.getChildCount());
        assertEquals("12-01-2026   10:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Vil", ((TextView) list.getChildAt(0).findViewById(R.id.txt_village)).getText().toString());

        // The provider URI names the file of row 1, with its spaces and colons percent-encoded.
        Uri content = Uri.parse("content://com.mobile.jamabandi.provider/saved/13-01-2026%20%20%2011%3A00%3A00.pdf");
        // Both the whole row and its view button open the same PDF.
        for (int id : new int[]{R.id.ll, R.id.ll_view}) {
            clickInRow(saved, 1, id);
            Intent view = nextStarted(saved);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals(content, view.getData());
        }
        clickInRow(saved, 1, R.id.ll_share);
        Intent share = nextStarted(saved);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(content, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting row 0 removes it both from the adapter and from the table.
        clickInRow(saved, 0, R.id.ll_delete);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("13-01-2026   11:00:00", database.getSavedFiles().get(0).getName());
    }

    @Test
    public void rowWhoseFileIsGoneIsDropped() throws IOException {
        save("gone", false);
        save("kept", true);
        savedActivity saved = openSaved();
        // The first row has no file, so viewing it shows the toast and removes that row.
        clickInRow(saved, 0, R.id.ll_view);
        assertEquals("File Not Found.\n Please save file Again!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved.recyclerList.getAdapter().getItemCount());
        assertEquals("kept", database.getSavedFiles().get(0).getName());
    }

    @Test
    public void emptyTableClosesTheScreen() {
        savedActivity saved = openSaved();
        // An empty table shows a toast and closes the screen.
        assertEquals("No saved files", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isFinishing());
    }
}
