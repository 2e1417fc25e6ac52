/*
 * Writes a downloaded invoice body into the app's cache directory as a resumable block and returns
 * the resulting File. invoke makes a fresh copy tied to the given completion through e and runs h
 * with Unit. Any Throwable, checked or not, leaves h through rethrow with its original type.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import app.ui3.AppComposables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class InvoiceFileWriter extends P5.i_2 implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $invoiceId;
    public final okhttp3.ResponseBody $source;

    public InvoiceFileWriter(Context $context, String $invoiceId, okhttp3.ResponseBody $source, N5.d_2 completion) {
        super(2, completion);
        this.$context = $context;
        this.$invoiceId = $invoiceId;
        this.$source = $source;
    }

    @Override
    public final N5.d_2 e(N5.d_2 completion, Object obj) {
        return new InvoiceFileWriter(this.$context, this.$invoiceId, this.$source, completion);
    }

    @Override
    public final Object h(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The file name depends only on the invoice id: id "42" gives invoice-42.pdf, and
            // writing the same id again truncates and overwrites that file.
            File file = new File(this.$context.getCacheDir(), r.E_2.g("invoice-", this.$invoiceId, ".pdf"));
            okhttp3.ResponseBody body = this.$source;
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copy the response body into the cached file.
                InputStream input = body.source().inputStream();
                byte[] buffer = new byte[8192];
                // Copies until read returns -1. A 20000-byte body is written as 8192, 8192 and
                // then 3616 bytes.
                for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On any failure during the copy, the stream and the caught error are handed
                    // to AppComposables.closeFinally before the error propagates.
                    AppComposables.closeFinally(fileOutputStream, e);
                }
            }
            // Reached only when the copy loop finishes without throwing.
            fileOutputStream.close();
            return file;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvoiceFileWriter) e((N5.d_2) obj2, (h6.v_2) obj)).h(Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
