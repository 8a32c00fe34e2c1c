/*
 * Runs the arguments, joined with spaces into one command, and prints its captured output and
 * error.
 */
package brarefen;

public class Example {
    public static void main(String[] args) {
        PaDELRunCommand run = new PaDELRunCommand(String.join(" ", args));
        System.out.print("output:\n" + run.output);
        System.out.print("error:\n" + run.error);
    }
}
