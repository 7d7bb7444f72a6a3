/*
 * Writes text to a file as root through a shell echo, either replacing the file's content or
 * appending to it. The text is first encoded with the chosen charset and then decoded again, and
 * the result is what gets written. The command's exit code sets successful.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.io.ByteArrayOutputStream;

import org.apache.commons.io.IOUtils;

@Function(visibility = Visibility.Private)
public class OWriteToFile implements IBaseExecutable {

  private final Cutie cutie = new Cutie();

  @InputVar(type = VariableType.FILE_RESOURCE, label = "File",
      description = "File to write in.")
  public String file = "";

  /**
   * Must be a charset name Java accepts; it is used both to encode and to decode the text.
   */
  @InputVar(label = "Encoding", description = "Encoding format, defaults to UTF-8",
      possibleValues = {"UTF-8", "ISO-8859-1", "US-ASCII", "UTF-16"})
  public String encoding = "UTF-8";

  /**
   * Unboxed in execute, so it must be set; a null value throws a NullPointerException.
   */
  @InputVar(label = "Append",
      description = "If true, the text will be appended to the file content. Otherwise, the " +
          "existing content will be overwritten.")
  public Boolean append;

  @InputVar(label = "Text", description = "Text to write in the specified file",
      guiHints = "TextArea")
  public String text;

  /**
   * 'true' if and only if the text was successfully written to the specified file
   */
  @OutputVar(
      description = "'true' if and only if the text was successfully written to the specified file")
  public boolean successful;

  @Override
  public void execute(IRuntimeEnvironment context) throws Exception {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    // Encoding and then decoding with the same charset replaces characters the charset cannot
    // hold, e.g. a non-ASCII letter with US-ASCII, so the written text can differ from the input.
    IOUtils.write(text, output, encoding);
    // Overwrites the input field with the round-tripped text.
    text = output.toString(encoding);
    cutie.executeAsRoot = true;
    // A single > truncates the file before writing; >> appends. echo ends the written text with a
    // newline in both cases.
    cutie.command = (append ? "echo '" + quote(text) + "' >> '" + quote(file) + "'" : "echo '" + quote(text) + "' > '" + quote(file) + "'");
    cutie.execute(context);
    successful = cutie.resultCode == 0;
  }

  /**
   * Escapes single quotes so the value can be placed inside a single-quoted shell argument.
   */
  private static String quote(String value) {
    return String.valueOf(value).replace("'", "'\\''");
  }

}
