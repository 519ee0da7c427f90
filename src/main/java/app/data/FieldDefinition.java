/*
 * Describes one form field: its name, description and hint, plus required, enabled and visible
 * flags. Every property can be set through the six-argument constructor or its own setter.
 */
package app.data;

public class FieldDefinition{

    private String name;
    private String description;
    private boolean required;
    private boolean enabled;
    private boolean visible;
    private String hint;

    /**
     * Leaves name, description and hint null and all three flags false, until setters fill them
     * in.
     */
    public FieldDefinition(){

    }

    /**
     * Arguments map one-to-one onto the fields in the order given; no value is checked.
     */
    public FieldDefinition(String name, String description, boolean required, boolean enabled, boolean visible, String hint){
        this.name = name;
        this.description = description;
        this.required = required;
        this.enabled = enabled;
        this.visible = visible;
        this.hint = hint;
    }

    public String getName(){
        return name;
    }

    public String getHint(){
        return hint;
    }

    public String getDescription(){
        return description;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public boolean isVisible(){
        return visible;
    }

    public boolean isRequired(){
        return required;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }

    public void setRequired(boolean required){
        this.required = required;
    }

    public void setHint(String hint){
        this.hint = hint;
    }

    public void setDescription(String description){
        this.description = description;
    }
}
