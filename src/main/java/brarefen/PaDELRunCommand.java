/*
 * Runs a shell command through bash and stores its standard output and standard error, line by
 * line, in the output and error fields, optionally echoing each line; constructing with a command
 * does all the work.
 */
package brarefen;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PaDELRunCommand {
    public String output=new String();
    public String error=new String();
    PaDELRunCommand(){
        
    }
    PaDELRunCommand(String command){
       RunCommand(command,false); 
    }
    PaDELRunCommand(String command, boolean printOutput){
         RunCommand(command,printOutput); 
    }
    private void RunCommand(String command, boolean printOutput){
        try {
            
            //Start process through bash
            Process proc = new ProcessBuilder("bash", "-c", command).start();
            // Stderr drains on its own thread while stdout is read below, so a child that fills
            // the stderr pipe cannot stall the read loop.
            FutureTask<byte[]> errorBytes = new FutureTask<>(proc.getErrorStream()::readAllBytes);
            new Thread(errorBytes).start();
            
            //Get process output
            InputStreamReader isr = new InputStreamReader(proc.getInputStream());
            BufferedReader br = new BufferedReader(isr);
            String lineRead;
            while ((lineRead = br.readLine()) != null) {
                output+=lineRead+"\n";
                if(printOutput)
                    System.out.println(lineRead);
            }
            br.close();
            isr.close();

            //Get process error output
            isr = new InputStreamReader(new ByteArrayInputStream(errorBytes.get()));
            br = new BufferedReader(isr);
            while ((lineRead = br.readLine()) != null) {
                error+=lineRead+"\n";
                if(printOutput)
                    System.out.println(lineRead);
            }
            br.close();
            isr.close();
           
            proc.waitFor();
        } catch (Exception ex) {
            // Failures are only logged, so the fields keep whatever was read before the error.
            Logger.getLogger(PaDELRunCommand.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
