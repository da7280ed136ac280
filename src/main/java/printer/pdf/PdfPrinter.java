/*
 * Runs a PrintDocumentAdapter through its lifecycle by hand: onStart, then onLayout with the
 * stored attributes, then onWrite of all pages into a file opened when the layout finishes, then
 * onFinish. The callbacks link these steps, so the file is written only after the layout reports
 * that it is finished. The descriptor is closed and the adapter finished on every write outcome,
 * and also when the file cannot be opened.
 */
package printer.pdf;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Prints a document into a PDF file without the system print dialog: the adapter lays the
 * document out with the given attributes, then writes all its pages into the file.
 */
public class PdfPrinter {

    /**
     * These are the attributes, such as media size, that every document printed by this instance
     * is laid out with.
     */
    private final PrintAttributes printAttributes;

    public PdfPrinter(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * Writes the document into the file fileName inside dir. The adapter may finish its work
     * later, through the callbacks.
     */
    public void print(final PrintDocumentAdapter printAdapter, final File dir, final String fileName) {
        // The adapter's lifecycle requires onStart before any layout, and onFinish pairs with it
        // on every path below.
        printAdapter.onStart();
        // There are no old attributes, no cancellation signal and no extras: the layout is always
        // done from scratch and cannot be cancelled.
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor output;
                try {
                    // CREATE with TRUNCATE makes a new file or empties an existing one, so saving
                    // under an existing name replaces the old content. The folder dir must already
                    // exist, or the open throws.
                    output = ParcelFileDescriptor.open(new File(dir, fileName), ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The adapter is still finished when the file cannot be opened, so the
                    // lifecycle started above is always closed.
                    printAdapter.onFinish();
                    return;
                }
                // The signal is never cancelled, so only the adapter itself can end the write
                // early, through onWriteCancelled.
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                finish();
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                finish();
                            }

                            @Override
                            public void onWriteCancelled() {
                                finish();
                            }

                            // All three outcomes share this method: it closes the descriptor
                            // before calling onFinish, and a failed close is only logged, so
                            // onFinish always runs.
                            private void finish() {
                                try {
                                    output.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                printAdapter.onFinish();
                            }
                        });
            }
        }, null);
    }
}
