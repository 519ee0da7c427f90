/*
 * Collects message lines with error and warning flags, and also stores a title and level. getText
 * joins the lines with NetworkUtils.joinLines.
 */
package app.data;

import app.auth.NetworkUtils;
import app.auth.EsoApp;

import java.util.ArrayList;

public class MessageLog{

    private boolean warning;
    /**
     * Initialised at declaration, so hasMessages and clear work before any line is added.
     */
    private ArrayList<String> lines = new ArrayList<>();
    private int level;
    private String title;
    private boolean error = false;

    public MessageLog(){

    }

    /**
     * Starts the log with the two lines that addException writes.
     */
    public MessageLog(Exception ex){
        addException(ex);
    }

    public String getText(){
        return NetworkUtils.joinLines(lines);
    }

    public boolean hasError(){
        return error;
    }

    public boolean isWarning(){
        return warning;
    }

    /**
     * The empty string counts as a line, so after this call hasMessages returns true.
     */
    public void addBlankLine(){
        lines.add("");
    }

    /**
     * Adds a fixed heading line followed by the exception's stack trace as text from
     * EsoApp.stackTraceToString.
     */
    public void addException(Exception ex){
        error = false;
        lines.add("Beklenmeyen bir hata olu\u015ftu!");
        lines.add(EsoApp.stackTraceToString(ex));
    }

    public void addLine(String line){
        lines.add(line);
    }

    /**
     * Empties only the lines; the error, warning, title and level values keep their current
     * settings.
     */
    public void clear(){
        if(lines.size() > 0) {
            lines.clear();
        }
    }

    public boolean hasMessages(){
        return lines != null && lines.size() > 0;
    }

    public void setError(boolean error){
        this.error = error;
    }

    public void setWarning(boolean warning){
        this.warning = warning;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setLevel(int level){
        this.level = level;
    }
}
