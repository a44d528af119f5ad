package validation;

/**
 * Accepts or rejects a value; settings.WidgetHelper implements it per kind.
 */
public interface ValueValidator {
    boolean isValid(Object obj);
}
