package com.mellanix.marathikode;

import android.content.Context;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class DatabaseCopier  {
    Context context;
    boolean copied=false;
    public DatabaseCopier(Context context)
    {
        this.context=context;
    }

    /**
     * Copies the asset archive into the databases folder, then opens it there. Returns true only
     * when the branch guarded by extract.isEncrypted() runs to completion.
     */
    public boolean copyDatabase() throws IOException {

        // Open the bundled archive as the input stream
        InputStream myInput = context.getAssets().open("marathikode.zip");
        // Path of the archive copy in the app's databases folder
        File outFile = context.getDatabasePath("marathikode.zip");
        String outFileName = outFile.getPath();

        //Open the archive copy as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Up to 1024 bytes move on each
        // pass.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

        ZipFile extract=null;
        try {
            extract= new ZipFile(outFileName);
        }
        catch (ZipException e)
        {
            copied=false;
            e.printStackTrace();
        }
        try {


            // Unpack the archive into the databases folder, keyed by the app signature
            if (extract.isEncrypted()) {

                extract.setPassword(AppSignature.computeSignature(context));
               extract.extractAll(outFile.getParent());
                // copied is a field, so a true from an earlier call on the same instance is kept
                // if a later call fails.
                copied=true;
            }
        }
        catch (ZipException e){
            e.printStackTrace();
        }


    return copied;
    }
}
