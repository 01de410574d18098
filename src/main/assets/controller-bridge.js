// Gamepad bridge injected into the game page. The app calls window.ControllerBridge with the
// cursor's place in CSS pixels of the WebView.
(function () {
  if (window.ControllerBridge) return;
  var hovered = null;

  function at(x, y) {
    var ratio = window.devicePixelRatio || 1;
    return document.elementFromPoint(x / ratio, y / ratio);
  }

  function fire(el, type) {
    if (el) el.dispatchEvent(new MouseEvent(type, { bubbles: true, cancelable: true, view: window }));
  }

  window.ControllerBridge = {
    // Moves the hover state to the element under the cursor.
    hover: function (x, y) {
      var el = at(x, y);
      if (el === hovered) return;
      fire(hovered, 'mouseout');
      hovered = el;
      fire(el, 'mouseover');
    },
    // Finds the nearest clickable element in a direction and returns the cursor's new place.
    jump: function (x, y, dir) {
      var ratio = window.devicePixelRatio || 1, best = null, bestDist = Infinity;
      var all = document.querySelectorAll('a, button, input, select, textarea, [onclick], [role="button"], [tabindex]');
      for (var i = 0; i < all.length; i++) {
        var r = all[i].getBoundingClientRect();
        if (r.width === 0 || r.height === 0) continue;
        var cx = (r.left + r.width / 2) * ratio, cy = (r.top + r.height / 2) * ratio;
        var dx = cx - x, dy = cy - y;
        var ahead = dir === 'left' ? dx < -1 : dir === 'right' ? dx > 1 : dir === 'up' ? dy < -1 : dy > 1;
        if (!ahead) continue;
        var dist = dx * dx + dy * dy;
        if (dist < bestDist) { bestDist = dist; best = { x: cx, y: cy }; }
      }
      return best || { x: x, y: y };
    },
    // The gamepad's B button: the page's own back handling.
    back: function () {
      if (typeof window.androidBackPress === 'function') window.androidBackPress();
    },
    // Other gamepad buttons, by name (e.g. START, SELECT).
    button: function (name) {
      document.dispatchEvent(new CustomEvent('controllerbutton', { detail: name }));
    },
    clearHover: function () {
      fire(hovered, 'mouseout');
      hovered = null;
    }
  };
})();
