package cn.nordalix.bizbase.entity.js;

/** An error a web page reports, parsed from its JSON by JsBridgeUtil; no caller reads a field of it. */
public class ErrorEvent {
}
