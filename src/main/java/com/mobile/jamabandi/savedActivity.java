/*
 * Lists the saved PDF records that the database returns and lets the user open, share or delete
 * each one. onCreate loads the rows into savedFiles once. The inner adapter reads that same list
 * for its item count and for binding. Every row action that removes a record edits the list in
 * place and then tells the adapter to redraw. Open and share look for the PDF under the public
 * Documents folder, in a subfolder named by the short_name string, and hand it to other apps
 * through a FileProvider content URI. When that file is gone, the action deletes the database row
 * instead, so the list and the folder match again.
 */
package com.mobile.jamabandi;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class savedActivity extends AppCompatActivity {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    /**
     * Set to this activity in onCreate; the adapter's listeners use it for toasts and for
     * FileProvider calls.
     */
    Context context;
    SavedFileAdapter adapter;
    DatabaseHelper database;
    /**
     * Shared with the adapter: its size is the item count and its entries are bound by position,
     * so every removal must be followed by a notify call on the adapter.
     */
    ArrayList<SavedFile> savedFiles = new ArrayList<SavedFile>();

    /**
     * Back, from the system key or the toolbar arrow, ends up here and simply finishes, which
     * returns to the screen that started this one.
     */
    public void handleBack() {
        closeActivity();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_saved);
        // Locks the screen to portrait; the SuppressLint annotation above silences the lint
        // warning this call raises.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Fills the four @BindView fields through savedActivity_ViewBinding; it must run after
        // setContentView so the ids can be found.
        ButterKnife.bind(this);
        context = this;
        new AdLoader(context);
        database = new DatabaseHelper(context);
        new AdLoader(context);
        // Replaces the empty list made at the field with the rows read now; nothing here reloads
        // it, so records saved while this screen is open show up only the next time it opens.
        savedFiles = database.getSavedFiles();


        toolbar.setNavigationOnClickListener(view -> savedActivity.this.onBackPressed());

        // With no rows, a toast is shown and the activity finishes at once, so no adapter is
        // created. Deleting rows later can still empty the list while the screen stays open,
        // because this check runs only here.
        if (savedFiles.size() > 0) {
            recyclerList.setHasFixedSize(true);
            recyclerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Created only after savedFiles is filled, so getItemCount sees the loaded rows from
            // the first layout pass.
            adapter = new SavedFileAdapter();
            recyclerList.setAdapter(adapter);
        } else {
            ToastHelper.show(context, "No saved files");
            finish();
        }
    }

    /**
     * Adapter over the outer savedFiles list with a single row type; every row action is wired in
     * onBindViewHolder.
     */
    class SavedFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // One view type means onCreateViewHolder always builds a SavedFileHolder, which keeps
            // the cast in onBindViewHolder valid.
            return 0;
        }

        @Override
        public int getItemCount() {
            return savedFiles.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SavedFileHolder viewHolder = (SavedFileHolder) holder;
            // Captured by each listener below, so a click acts on the record bound at that time
            // even if positions shift later.
            SavedFile savedFile = savedFiles.get(position);
            // entries may carry extra data after "::"; only the part before it is shown
            if (savedFile.getName().contains("::")){
                // For a name such as "abc::x" this shows "abc", while the file looked up below is
                // still built from the full name, "abc::x.pdf".
                viewHolder.nameText.setText(savedFile.getName().split("::")[0]);
            }
            else {
                viewHolder.nameText.setText(savedFile.getName());
            }
            viewHolder.districtText.setText(savedFile.getDistrict());
            viewHolder.tahsilText.setText(savedFile.getTahsil());
            viewHolder.villageText.setText(savedFile.getVillage());

            // Listeners are set on every bind, replacing the ones left from whichever record the
            // recycled holder showed before.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        try {
                            // Looked up by reflection because this StrictMode method is not public
                            // API; if the lookup or the call fails, the exception is printed and
                            // the click carries on.
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String filename = savedFile.getName() + ".pdf";
                    // Example: a record named "abc" maps to abc.pdf inside the short_name folder
                    // under the public Documents directory.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+ "/" + getResources().getString(R.string.short_name) + "/",filename);
                    if (file.exists()) {
                        // The authority string must match the one the app's FileProvider is
                        // registered under, or getUriForFile throws an IllegalArgumentException.
                        Uri uri = FileProvider
                                .getUriForFile(savedActivity.this.context,
                                        "com.mobile.jamabandi.provider",
                                        file);

                        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                        i.setDataAndType(uri, "application/pdf");
                        // NO_HISTORY keeps the viewer out of the back stack; the read grant lets
                        // the receiving app open the content URI.
                        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            // When no installed app can show a PDF, the exception is printed and
                            // nothing visible happens.
                            startActivity(i);
                        }catch (ActivityNotFoundException e){
                            e.printStackTrace();
                        }
                    } else {
                        ToastHelper.show(context,"File Not Found.\n Please save file Again!!!");
                        // The record id is joined into the statement text. The row is removed from
                        // the database first, then from the list, and then the adapter redraws.
                        String query = "delete from saved where id="+savedFile.getId()+";";
                        database.execute(query);
                        // ArrayList.remove(Object) drops the first entry equal to this record, not
                        // the entry at the bound position.
                        savedFiles.remove(savedFile);
                        adapter.notifyDataSetChanged();

                    }
                }
            });

            // The view button repeats exactly what tapping the whole row does.
            viewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String filename = savedFile.getName() + ".pdf";
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+ "/" + getResources().getString(R.string.short_name) + "/",filename);
                    if (file.exists()) {
                        Uri uri = FileProvider
                                .getUriForFile(savedActivity.this.context,
                                        "com.mobile.jamabandi.provider",
                                        file);

                        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                        i.setDataAndType(uri, "application/pdf");
                        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(i);
                        }catch (ActivityNotFoundException e){
                            e.printStackTrace();
                        }
                    } else {
                        ToastHelper.show(context,"File Not Found.\n Please save file Again!!!");
                        String query = "delete from saved where id="+savedFile.getId()+";";
                        database.execute(query);
                        savedFiles.remove(savedFile);
                        adapter.notifyDataSetChanged();

                    }
                }
            });

            viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String filename = savedFile.getName() + ".pdf";
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+ "/" + getResources().getString(R.string.short_name) + "/",filename);
                    // getUriForFile only maps the path without reading the file, so this line runs
                    // even when the file is missing.
                    Uri uri = FileProvider.getUriForFile(savedActivity.this.context, "com.mobile.jamabandi.provider", file);
                    if (file.exists()) {
                        // Sends the PDF as EXTRA_STREAM. NEW_TASK is set with setFlags first and
                        // the read grant is added afterwards with addFlags, so both flags end up
                        // set.
                        Intent target = new Intent(Intent.ACTION_SEND);
                        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        target.putExtra(Intent.EXTRA_STREAM, uri);
                        target.setType("application/pdf");
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        try {
                            startActivity(target);
                        }catch (ActivityNotFoundException e){
                            e.printStackTrace();
                        }
                    }
                    else {
                        ToastHelper.show(context,"File Not Found.\n Please save file Again!!!");
                        String query = "delete from saved where id="+savedFile.getId()+";";
                        database.execute(query);
                        savedFiles.remove(savedFile);
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            // Removes only the database record and its list entry; the PDF on disk is left in
            // place.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String query = "delete from saved where id="+savedFile.getId()+";";
                    database.execute(query);
                    savedFiles.remove(savedFile);
                    adapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false);
            return new SavedFileHolder(view);
        }

        /**
         * Holds one row's views, found once per holder so that later binds reuse them. container
         * is the whole-row tap target, and the three LinearLayouts act as buttons.
         */
        public class SavedFileHolder extends RecyclerView.ViewHolder {
            ConstraintLayout container;
            TextView nameText;
            TextView districtText;
            TextView tahsilText;
            TextView villageText;

            LinearLayout viewButton;
            LinearLayout shareButton;
            LinearLayout deleteButton;

            public SavedFileHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.ll);
                nameText = itemView.findViewById(R.id.txt_name);
                districtText = itemView.findViewById(R.id.txt_dist);
                tahsilText = itemView.findViewById(R.id.txt_tah);
                villageText = itemView.findViewById(R.id.txt_village);

                viewButton = itemView.findViewById(R.id.ll_view);
                shareButton = itemView.findViewById(R.id.ll_share);
                deleteButton = itemView.findViewById(R.id.ll_delete);


            }
        }
    }
}
