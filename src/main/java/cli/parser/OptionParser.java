/*
 * Parses an argument array against an Options set in two passes and returns the resulting
 * CommandLine. The first pass rewrites the arguments into tokens. It splits an argument at '=' or
 * after its first two characters when options.e accepts the leading piece, and copies the rest
 * verbatim after "--" or an unaccepted hyphen argument. The second pass walks those tokens,
 * handing options to parsedLine.b after collecting their values and passing other tokens to
 * parsedLine.a. The parsedLine, options and unprocessed fields are reset on each call, so
 * concurrent calls on one instance would share them.
 */
package cli.parser;

import util.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.UnrecognizedOptionException;

public final class OptionParser implements CommandLineParser {

    public CommandLine parsedLine;

    public Options options;

    public ArrayList unprocessed;

    @Override
    public final CommandLine parse(Options options, String[] args)
            throws MissingArgumentException, MissingOptionException,
            UnrecognizedOptionException {
        // This runs on every option before any token is read, so the clones taken in the second
        // pass are copies made after this call.
        for (Option opt : (ArrayList<Option>) options.f()) {
            opt.d();
        }
        this.options = options;
        // required options that have not been seen yet
        unprocessed = new ArrayList(options.d());
        parsedLine = new CommandLine();

        // A null array is treated as empty; both loops then do nothing, and the result depends
        // only on whether unprocessed is empty.
        args = (args == null) ? new String[0] : args;

        // split the arguments into tokens
        Options opts = this.options;
        List tokenList = new ArrayList();
        boolean stopAtNonOption = false;
        for (int i = 0; i < args.length; i++) {
            String t = args[i];
            // Example: args {"--", "-x"} give the tokens "--" and "-x", with "-x" copied by the
            // inner loop below without any check.
            if ("--".equals(t)) {
                tokenList.add("--");
                stopAtNonOption = true;
            } else if ("-".equals(t)) {
                tokenList.add("-");
            } else if (!t.startsWith("-")) {
                tokenList.add(t);
            } else {
                String match = ViewFinder.stripLeadingHyphens(t);
                if (opts.e(match)) {
                    tokenList.add(t);
                } else if (match.indexOf('=') != -1
                        && opts.e(match.substring(0, match.indexOf('=')))) {
                    tokenList.add(t.substring(0, t.indexOf('=')));
                    tokenList.add(t.substring(t.indexOf('=') + 1));
                } else if (opts.e(t.substring(0, 2))) {
                    tokenList.add(t.substring(0, 2));
                    tokenList.add(t.substring(2));
                } else {
                    tokenList.add(t);
                    stopAtNonOption = true;
                }
            }
            if (stopAtNonOption) {
                // This loop advances i to args.length, so the outer loop also ends once it
                // finishes.
                for (i = i + 1; i < args.length; i++) {
                    tokenList.add(args[i]);
                }
            }
        }

        // Arrays.asList gives a fixed-size list, which suits this loop because the iterator below
        // only reads tokens and steps back, never adding or removing.
        List args1 = Arrays.asList((String[]) tokenList.toArray(new String[tokenList.size()]));
        ListIterator iterator = args1.listIterator();
        stopAtNonOption = false;
        String currentToken;
        // process each of the tokens
        while (iterator.hasNext()) {
            currentToken = (String) iterator.next();

            if (!"--".equals(currentToken) && !"-".equals(currentToken)) {
                // process the token
                if (currentToken.startsWith("-")) {
                    if (this.options.e(currentToken)) {
                        if (!this.options.e(currentToken)) {
                            throw new UnrecognizedOptionException(
                                    "Unrecognized option: " + currentToken,
                                    currentToken);
                        }
                        Option opt = (Option) this.options.b(currentToken).clone();
                        if (opt.o()) {
                            // When opt.o() is true, opt.g() leaves unprocessed, so the final check
                            // no longer reports it.
                            unprocessed.remove(opt.g());
                        }
                        this.options.c(opt);
                        if (opt.k()) {
                            // Values are collected until a token that options.e accepts and that
                            // starts with '-'. That token is pushed back with previous() so the
                            // outer loop handles it next. A RuntimeException from opt.c also
                            // pushes the token back and ends collection.
                            while (iterator.hasNext()) {
                                String str = (String) iterator.next();
                                if (this.options.e(str) && str.startsWith("-")) {
                                    iterator.previous();
                                    break;
                                }
                                try {
                                    // At most one leading and one trailing double quote are
                                    // removed, so "\"a b\"" becomes "a b".
                                    if (str.startsWith("\"")) {
                                        str = str.substring(1, str.length());
                                    }
                                    if (str.endsWith("\"")) {
                                        str = str.substring(0, str.length() - 1);
                                    }
                                    opt.c(str);
                                } catch (RuntimeException exp) {
                                    iterator.previous();
                                    break;
                                }
                            }
                            if (opt.j() == null && !opt.n()) {
                                throw new MissingArgumentException(opt);
                            }
                        }
                        parsedLine.b(opt);
                    } else {
                        // A hyphen token that options.e rejects is kept as a plain argument, and
                        // every later token follows it.
                        parsedLine.a(currentToken);
                        stopAtNonOption = true;
                    }
                } else {
                    stopAtNonOption = true;
                    parsedLine.a(currentToken);
                }
            } else {
                // The "--" or "-" token that lands here is not itself added; the drain below adds
                // every later token except further "--" ones.
                stopAtNonOption = true;
            }
            if (stopAtNonOption) {
                // This drain exhausts the iterator, so the outer while loop ends after it.
                while (iterator.hasNext()) {
                    String str = (String) iterator.next();
                    if (!"--".equals(str)) {
                        parsedLine.a(str);
                    }
                }
            }
        }

        // This is checked only after every token is handled, so it still fires when parsing
        // stopped early at a plain argument.
        if (!unprocessed.isEmpty()) {
            throw new MissingOptionException(unprocessed);
        }
        return parsedLine;
    }

}
